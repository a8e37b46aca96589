// The page script of FMS approval's ApproveRenderer (before AjaxRenderer's): the window of the
// invoice viewer, shared with the renderer's displayInvoice/invokeExternalViewer functions.
// invokeViewer(url, left, top, width, height): shows the invoice image at url in the viewer window,
// placed and sized as the viewer settings of the user (or the general ones) say; a null value
// leaves that to the browser.
function invokeViewer(url, left, top, width, height) {
  var features = 'scrollbars=yes,resizable=yes';
  if (left != null) features += ',left=' + left;
  if (top != null) features += ',top=' + top;
  if (width != null) features += ',width=' + width;
  if (height != null) features += ',height=' + height;
  viewWindow = window.open(url, 'viewDocument', features);
  if (viewWindow) viewWindow.focus();
  viewerURL = url;
}

// showEmptyViewerWindow(): the invoice on the screen has no image (or none is open any more):
// an open viewer window is emptied, so that it shows no other invoice's image.
function showEmptyViewerWindow() {
  if (viewWindow && !viewWindow.closed) viewWindow.location = 'about:blank';
  viewerURL = null;
}
