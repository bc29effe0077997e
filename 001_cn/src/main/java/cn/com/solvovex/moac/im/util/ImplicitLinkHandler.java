/*
 * Dispatches parsed non-HTTP business links to actions. getHandler() returns a handler for
 * matching content. After proceed() fills in its function name and parameters, handleClick() looks
 * up the name first in the map registered for the given Context, then in the global map built once
 * at class load. It then calls that LinkFunction's onClick synchronously. Both maps are static and
 * shared by every handler.
 */
package cn.com.solvovex.moac.im.util;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

/**
 * @Description: 对『非http协议』的业务链接进行处理<p>
 * 使用DefaultHandlerFactory通过CopyToHandler的构造函数创建对象，并使用它的boolean match()判断链接是否符合格式，
 * 再由proceed()方法拆解出方法名和参数。<p>
 * 如果已经确定某个链接能够处理，则可以使用boolean couldHandleClick(Context)方法进行判断并使用boolean handleClick(Context)方法进行具体
 * 的业务处理。该方法在调用线程中同步执行业务处理，所以对于一些耗时高的业务请将处理过程放入线程中进行！<p>
 * 业务链接的作用域分为全局和特定两种方式，其中全局映射在静态代码块中定义；特定页面的『私有』处理方式通过
 * registerFunctionFromContext(Context, LinkFunction)注册，以Context作为区域界限，并优先于全局映射。
 */

public class ImplicitLinkHandler {
  /**
   * Filled by the static block; addToMap keys each function by funName(), so when two share a name
   * only the last one registered stays.
   */
  static final HashMap<String, LinkFunction> functions = new HashMap<>(); // 记录函数对应的请求，用于执行具体操作
  /**
   * Weak keys let a Context's private functions be dropped once that Context is otherwise
   * unreachable.
   */
  static final WeakHashMap<Context, HashMap<String, LinkFunction>> contextMap = new WeakHashMap<>(); // 记录上下文和动作的匹配关系

  static {
    // 新增功能的时候需要在这里添加相应的函数映射
    (new TaskDetailFunction()).addToMap(functions);
    (new ScheduleFunction()).addToMap(functions);
    (new MeetingFunction()).addToMap(functions);
    (new OpenTaskFromDivFunction()).addToMap(functions);
    (new OpenTaskByTidForGloFunction()).addToMap(functions);
    (new ShowGongwenFromDivFunction()).addToMap(functions);
    (new ShowXmTreeByDivFunction()).addToMap(functions);
    (new DefaultFunction()).addToMap(functions);
  }

  public static void registerFunctionFromContext(Context context, LinkFunction function) {
    // 设置当前上下文的映射关系
    HashMap<String, LinkFunction> map = contextMap.get(context);
    if (map == null){
      map = new HashMap<>();
      contextMap.put(context, map);
    }
    // Registering a second function with the same name for the same Context replaces the first.
    map.put(function.funName(), function);
  }

  @Nullable
  public static ImplicitLinkHandler.BaseHandler getHandler(String str) {
    // Builds a new factory on each call and returns null when nothing matches; the returned
    // handler has not yet been proceeded.
    return HandlerFactory.getDefault().create(str);
  }

  public abstract static class HandlerFactory {

    public static HandlerFactory getDefault(){
      return new DefaultHandlerFactory();
    }

    public abstract BaseHandler create(String content);
  }
  /**
   * 单个链接处理的基类，proceed()用于链接的拆解，match()用于判断当前链接是否符合格式
   */
  public abstract static class BaseHandler {

    protected String content;
    /**
     * 方法名，处理的时候要使用该项对应ImplicitLinkHandler.functions匹配并做出相应处理
     */
    protected String functionName;
    /**
     * 请求发出的具体参数，由proceed()方法拆解得到
     */
    protected List<String> params = new ArrayList<>();
    /**
     * 消息的主体内容，用于显示在界面上
     */
    protected CharSequence messageBody;

    /**
     * @Description: 默认的构造函数，保存链接内容<BR>
     */
    public BaseHandler(String content) {
      this.content = content;
    }

    /**
     * @Description: 是否能够处理该链接的点击
     */
    public boolean couldHandleClick(Context context) {
      // Uses the same lookup as handleClick, so true here means handleClick will run a function
      // for the same Context.
      return (contextMap.get(context) != null && contextMap.get(context).get(funName()) != null) || functions.get(funName()) != null;
    }

    /**
     * @Description: 执行链接对应的处理，处理成功返回true
     */
    public boolean handleClick(Context context) {
      // A Context-specific function wins over a global one with the same name; when neither map
      // has the name, nothing runs and false is returned.
      HashMap<String, LinkFunction> map = contextMap.get(context);
      if (map != null && map.get(funName()) != null){
        map.get(funName()).onClick(context, params());
        return true;
      } else if(functions.get(funName()) != null){
        functions.get(funName()).onClick(context, params());
        return true;
      }
      return false;
    }

    /**
     * @Description: 初始化当前对象，这个方法需要自定义<BR>
     */
    public abstract BaseHandler proceed();

    /**
     * @Description: 判断当前URL是否能够针对处理<BR>
     */
    public abstract boolean match();

    /**
     * @Description: 获取链接的参数<p>
     * 需要链接处理器读取链接的内容然后分解出调用方法的方法名和相应参数，再将参数的拆开存放到params当中<BR>
     */
    public List<String> params() {
      return this.params;
    }

    /**
     * @Description: 获取链接的消息主体内容，如果有部分调用类型需要显示在UI界面上则使用该方法进行获取显示<BR>
     */
    public CharSequence messageBody() {
      return this.messageBody;
    }

    /**
     * @Description: 获取当前链接拆解出的方法名
     */
    public String funName(){
      return functionName;
    }
  }

  public abstract static class LinkFunction {

    public abstract void onClick(Context context, List<String> params);

    public abstract String funName();

    public void addToMap(HashMap<String, LinkFunction> map) {
      map.put(this.funName(), this);
    }
  }
}
