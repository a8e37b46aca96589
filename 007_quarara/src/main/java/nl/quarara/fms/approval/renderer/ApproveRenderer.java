/*
 * Acts as the AJAX renderer for approval screens. Before each full page render or partial update,
 * it drains queued JavaScript instructions from JavaScriptInstructionSet into the render request
 * and then calls the base class. The main script is built once from the class-matched script plus
 * the invoice viewer window functions, then kept in mainScript. Whenever a screen is set, it works
 * out a help process id from open windows, the FMS panel or the screen headers, and stores that id
 * and a help-enabled flag on the renderer by attribute name.
 */
package nl.quarara.fms.approval.renderer;

import java.util.ArrayList;

import nl.quarara.esp.renderer.AjaxRenderer;
import nl.quarara.esp.renderer.Renderer;
import nl.quarara.esp.servlet.Configuration;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.LoginPanel;
import nl.quarara.esp.uiobjects.Screen;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.fms.approval.screens.budgethouder.InvoiceCodingLinesDetailPanel;
import nl.quarara.fms.common.helpers.ScreenHelper;
import nl.quarara.fms.common.uiobjects.FMSPanel;
import nl.quarara.fms.common.util.JavaScriptInstructionSet;
import nl.quarara.jsql.sql.AttributeAccessor;

public class ApproveRenderer extends AjaxRenderer {
    /**
     * Used only in updateHelpProcess to write the 'helpProcess' and 'helpEnabled' attributes on
     * this renderer by name.
     */
    private static final AttributeAccessor accesor = new AttributeAccessor(ApproveRenderer.class);

    public ApproveRenderer(Configuration config, Screen screen) {
        super(config, screen);
    }

    @Override
    protected void appendPageInstructions(Renderer.BufferImpl buffer) {
        // Queued instructions are added before the base call, so they are already registered when
        // the base class appends the page instructions.
        addInstructions();
        super.appendPageInstructions(buffer);
    }

    @Override
    protected void appendUpdateInstructions(Renderer.BufferImpl buffer) {
        // Same order as for a full page: instructions first, then the base class appends the
        // update.
        addInstructions();
        super.appendUpdateInstructions(buffer);
    }

    /**
     * Add all instructions to the render request.
     */
    private void addInstructions() {
        // Null and whitespace-only entries in the returned list are skipped, not sent.
        ArrayList list = JavaScriptInstructionSet.getInstructions();
        for (int i = 0; i < list.size(); i++) {
            String instruction = (String) list.get(i);
            if (instruction != null && instruction.trim().length() > 0) {
                addInstruction(instruction);
            }
        }
        // The list it was given is cleared after copying, so the same instructions are not added
        // again from it on the next render.
        list.clear();
    }

    protected String getMainJavaScript() {
        // Once mainScript is set it is returned as is, so the viewer functions below are appended
        // only on the first call.
        if (mainScript == null) {
            StringBuffer buffer = new StringBuffer();
            // The script matched to the runtime class comes first, and the approve functions are
            // appended after it.
            buffer.append(getMatchingJavaScript(this.getClass()));
            appendApproveJavaScriptFunctions(buffer);
            mainScript = buffer.toString();
        }
        return mainScript;
    }

    private void appendApproveJavaScriptFunctions(StringBuffer buffer) {
        buffer.append("\n\n///////////////  APPROVE JAVASCRIPT FUNCTIONS//////////////////////////\n");
        // Invoice viewer
        buffer.append("var viewWindow;\n");
        // viewWindow and viewerURL are page globals, so every opener below reuses the one window
        // named 'viewDocument' and closeViewerWindowFinal can close it.
        buffer.append("var viewerURL;\n");

        // The sign-on goes to the viewer as a posted form, so it is not kept in the address (history, logs).
        buffer.append("\nfunction displayInvoice(url, user, password, docid){\n");
        // Opens an empty window, then loads it by the form post below. The left offset puts it
        // near the right edge: with availWidth 1920, left is 1445 for a 450-wide window.
        buffer.append(" viewWindow = window.open('', 'viewDocument', 'height=700,width=450,left='+(screen.availWidth-475)+',scrollbars=no,resizable=yes');\n");
        buffer.append(" var form = document.createElement('form');\n");
        // The form target equals the window name, so the post response loads in the viewer window
        // and not in the main page.
        buffer.append(" form.method = 'post'; form.action = url; form.target = 'viewDocument';\n");
        // Each pair becomes a hidden input, so the viewer receives the fields user, passw and
        // docid.
        buffer.append(" [['user', user], ['passw', password], ['docid', docid]].forEach(function (p) { var input = document.createElement('input'); input.type = 'hidden'; input.name = p[0]; input.value = p[1]; form.appendChild(input); });\n");
        // The form is attached only for the submit and removed at once, so repeated calls leave no
        // forms in the page.
        buffer.append(" document.body.appendChild(form); form.submit(); document.body.removeChild(form);\n");
        buffer.append(" viewWindow.focus();\n");
        buffer.append(" viewerURL = url;\n");
        buffer.append("}\n");

        buffer.append("\nfunction invokeExternalViewer(url){\n");
        // Unlike displayInvoice, the URL is loaded directly, with a wider window placed 500 pixels
        // from the right edge.
        buffer.append(" viewWindow = window.open(url , 'viewDocument', 'height=700,width=475,left='+(screen.availWidth-500)+',scrollbars=no,resizable=yes');\n");
        buffer.append(" viewWindow.focus();\n");
        buffer.append(" viewerURL = url;\n");
        buffer.append("}\n");
        buffer.append("\nfunction invokeNetBrandViewer(url , encodedQuery){\n");
        // encodedQuery is joined after '?' unchanged, so it must already be URL-encoded.
        buffer.append(" viewWindow = window.open(url + '?' +encodedQuery , 'viewDocument', 'height=700,width=475,left='+(screen.availWidth-500)+',scrollbars=no,resizable=yes');\n");
        // The string form of setTimeout runs in global scope, which is why viewWindow must be a
        // global; focus is delayed by 100 ms.
        buffer.append(" setTimeout('viewWindow.focus()',100);\n");
        buffer.append(" viewerURL = url;\n");
        buffer.append("}\n");

        buffer.append("\nfunction closeViewerWindowFinal(){\n");
        // Does nothing when no viewer window has been opened on this page.
        buffer.append(" if(viewWindow){\n");
        buffer.append(" \tviewWindow.close();\n");
        buffer.append("   viewerURL = null;\n");
        // Gives focus back to the main window 100 ms after closing the viewer.
        buffer.append("   setTimeout('this.focus()',100);\n");
        buffer.append("  }\n");
        buffer.append(" }\n");

    }

    @Override
    public void setScreen(Screen screen) {
        super.setScreen(screen);
        // With a null screen only the base class is updated, and the help attributes keep their
        // previous values.
        if (screen != null) {
            updateHelpProcess(screen);
        }
    }


    /**
     * Submit the current 'helpProcess' id to the renderer to be used when the help key is used.
     *
     * @param screen
     */
    protected void updateHelpProcess(Screen screen) {
        // Stays null unless a case below sets it; null leads to helpEnabled being false.
        String helpProcessId = null;
        FMSPanel panel = (FMSPanel) screen.getFirstUIObject(FMSPanel.class, null, true);
        // The last window in the returned list is taken as the most recently opened one.
        ArrayList windows = screen.getUIObjects(new ArrayList(1), "window", null, true);
        if (windows.size() > 0) {
            // Windows are active, help will be retrieved from the latest opened window.
            Window window = (Window) windows.get(windows.size() - 1);
            // In this branch helpProcessId stays null, so the header lookup below still decides
            // the id.
            disableHelp(window, InputComponent.class);
        } else if (panel != null) {
            // updateScreenId is called first, so the screen id read next comes from this panel.
            panel.updateScreenId();
            helpProcessId = ScreenHelper.getCurrentScreenId();
        }
        // Runs whether or not a window is open, clearing help on this panel's input components.
        if (panel instanceof InvoiceCodingLinesDetailPanel) {
            // Disable the help of all input components of this panel.
            disableHelp(panel, InputComponent.class);
        }
        if(helpProcessId == null){
            // A login panel wins over any header and maps to the fixed id "LOGIN".
            if(screen.getFirstUIObject(LoginPanel.class, helpProcessId, false) != null){
                    helpProcessId = "LOGIN";
            }else{
                Header header = (Header) screen.getFirstUIObject(Header.class, helpProcessId, false);
                // If the lookup with flag false finds no header, it is retried with flag true.
                if(header == null){
                    header = (Header) screen.getFirstUIObject(Header.class, helpProcessId, true);
                }
                if(header != null){
                    // The first two cases match on the header name; the later ones match on its
                    // help id.
                    if("esp-header-info".equals(header.getName())){
                        helpProcessId = "INFO";
                    }else{
                        if ("joblog".equals(header.getName())) {
                            helpProcessId = "JOBLOG";
                        }else{
                            if ("esp-label-active-users".equals(header.getHelpId())) {
                                helpProcessId = "ACTIVE_USERS";
                            }else{
                                if ("invoices-to-approve".equals(header.getHelpId())) {
                                    // Six different invoice list headers all map to the same help
                                    // id, "ToApproveInvoicesPanel".
                                    helpProcessId = "ToApproveInvoicesPanel";
                                }else{
                                    if ("invoices-relayed".equals(header.getHelpId())) {
                                        helpProcessId = "ToApproveInvoicesPanel";
                                    }else{
                                        if ("invoice-maintenance".equals(header.getHelpId())) {
                                            helpProcessId = "ToApproveInvoicesPanel";
                                        }else{
                                            if ("rejected-invoices".equals(header.getHelpId())) {
                                                helpProcessId = "ToApproveInvoicesPanel";
                                            }else{
                                                if ("invoices-out-of-route".equals(header.getHelpId())) {
                                                    helpProcessId = "ToApproveInvoicesPanel";
                                                }else{
                                                    if ("header-invoices-to-be-processed".equals(header.getHelpId())) {
                                                        helpProcessId = "ToApproveInvoicesPanel";
                                                    }else{
                                                        // Any other header uses its own name as the help
                                                        // process id.
                                                        helpProcessId = header.getName();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        try {
            // A failure here is printed and ignored, so rendering goes on.
            accesor.setAttribute(this, "helpProcess", helpProcessId);
            // Help is enabled exactly when a help process id was found.
            accesor.setAttribute(this, "helpEnabled", (helpProcessId != null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the help id of every descendant of the given class, once per panel and class.
     */
    private static void disableHelp(UIObject panel, Class clss) {
        // The marker key joins "helpDisabled" with the full class name, so each component class
        // gets its own marker on the panel.
        if (!"true" .equals(panel.getAttribute("helpDisabled" + clss.getName()))) {
            ArrayList list = panel.getUIObjects(clss, true);
            for (int i = 0; i < list.size(); i++) {
                UIObject object = (UIObject) list.get(i);
                object.setHelpId(null);
            }
        }
        // The marker is set after the loop, so later calls skip clearing, and components added
        // after the first call keep their help ids.
        panel.getAttributes().put("helpDisabled" + clss.getName(), "true");
    }

}
