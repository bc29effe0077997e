package cn.com.solvovex.moac.ui.base;

import cn.com.solvovex.moac.data.db.model.Function;
import cn.com.solvovex.moac.ui.work.FunctionTemp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Matches the functions the server sends to the registered FunctionTemps (see FunctionRegister):
 * unknown function ids are skipped, the others take the server's name and order.
 */
public class FunctionHub {
  private final List<FunctionTemp> functions = new ArrayList<>();

  public FunctionHub bindFunctions(List<Function> functionList) {
    HashMap<String, FunctionTemp> allFunction = new FunctionRegister().getAllFunction();
    for (Function f : functionList) {
      FunctionTemp temp = allFunction.get(f.getFnid());
      if (temp != null) {
        functions.add(temp.read(f));
      }
    }
    Collections.sort(functions, new Comparator<FunctionTemp>() {
      @Override
      public int compare(FunctionTemp fn1, FunctionTemp fn2) {
        return fn1.getOrder() - fn2.getOrder();
      }
    });
    return this;
  }

  public List<FunctionTemp> getFunctions() {
    return functions;
  }
}
