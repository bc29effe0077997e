/*
 * Attaches modules in argument order and remembers them. detach then calls detach on each module
 * in that same order, and a module passed twice is recorded twice.
 */
package cn.com.solvovex.moac.base.viewmodule;

import java.util.ArrayList;
import java.util.List;

public  class ViewModuleHelper
{
    private List<BaseViewModule> attachedModules=new ArrayList<>();
    public void attach(BaseViewModule... modules)
    {
        for (BaseViewModule module:modules) {
            module.attach();
            attachedModules.add(module);
        }
    }

    public  void detach()
    {
        for (BaseViewModule module:attachedModules) {
            module.detach();
        }

    }
}
