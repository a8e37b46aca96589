/*
 * Keeps the login and active user beans given to its constructor. decorate ignores its argument
 * and changes nothing, so applying this decorator leaves any bean as it was.
 */
package nl.quarara.fms.approval.uiobjects;

import nl.quarara.esp.util.Decorator;
import nl.quarara.fms.common.db.UserDataBean;

public class SharedMenuBarDecorator implements Decorator {
  private static final long serialVersionUID = 1L;
  UserDataBean loginUserDataBean;
  UserDataBean activeUserDataBean;

  public SharedMenuBarDecorator(final UserDataBean loginUserDataBean, final UserDataBean activeUserDataBean) {
    this.loginUserDataBean = loginUserDataBean;
    this.activeUserDataBean = activeUserDataBean;
  }

  @Override
  public void decorate(final Object bean) {
  }
}
