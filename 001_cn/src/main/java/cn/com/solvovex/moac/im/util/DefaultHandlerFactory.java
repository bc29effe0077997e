/*
 * Wraps content in a CopyToHandler and returns it only if its pattern matches, else null; the
 * caller must still call proceed().
 */
package cn.com.solvovex.moac.im.util;

import android.support.annotation.Nullable;

/**
 * @Description: 默认的协议处理工厂
 */

class DefaultHandlerFactory extends ImplicitLinkHandler.HandlerFactory {

  @Nullable @Override
  public ImplicitLinkHandler.BaseHandler create(String content) {
    ImplicitLinkHandler.BaseHandler handler=new CopyToHandler(content);
    if (handler.match()){
      return handler;
    }
    return null;
  }
}
