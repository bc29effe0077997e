package cn.com.solvovex.moac.ui.availablecars;

import cn.com.solvovex.moac.data.db.model.CarInfo;
import cn.com.solvovex.moac.data.db.model.DriverInfo;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface AvailableCarsMvpView extends MvpView {

    void onDriversGet(List<DriverInfo> drivers);

    void onCarsGet(List<CarInfo> cars);
}
