/*
 * Drives the create-room screen. The Done button validates the typed name and asks the presenter
 * to check it with the server; on success it starts room creation through IMService. The result
 * arrives as a RoomCreatedEvent on the main thread, and the presenter then asks the server to add
 * the current user to the room. addSuccess shows a toast and closes the screen. The presenter is
 * attached in onCreate and detached in onDestroy.
 */
package cn.com.solvovex.moac.ui.contact.createroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.service.IMService;
import cn.com.solvovex.moac.service.model.RoomCreatedEvent;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.utils.RegexUtils;
import cn.com.solvovex.moac.utils.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateRoomActivity extends ValidateTokenActivity implements
    CreateRoomMvpView {

  private static final String TAG = "CreateRoomActivity";

  @Inject
  CreateRoomMvpPresenter<CreateRoomMvpView> mPresenter;

  @BindView(R.id.et_room_name)
  EditText etRoomName;
  @BindView(R.id.btn_done)
  Button btnDone;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_room);
    getActivityComponent().inject(this);
    // Sets RESULT_FIRST_USER with an empty Intent up front, so the screen reports that code
    // whether it is left by back or closed after success.
    setResult(Activity.RESULT_FIRST_USER, new Intent());
    setUnBinder(ButterKnife.bind(this));



    // Attach only after the views are bound, because checkRoomNameDone later reads etRoomName.
    mPresenter.onAttach(this);

    setUp();
  }

  @Override
  protected void setUp() {
    btnDone.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            String name = etRoomName.getText().toString();

            // A name that RegexUtils.uasualName rejects stops here with an error toast, before any
            // server call.
            if (!RegexUtils.uasualName(name)) {
              ToastUtils.shortErrorToast(CreateRoomActivity.this, "群名称只能包含字母、数字和汉字");
              return;
            }

            if ("".equals(name)) {
              onError(getString(R.string.create_room_hint));
            }
            else {
              mPresenter.checkRoomName(name);
            }

          }
        }
    );
  }

  private void createRoom() {
    IMService.createRoom(this, etRoomName.getText().toString());
  }

  @OnClick(R.id.iv_back)
  public void back(View view) {
    finish();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void roomCreated(RoomCreatedEvent event) {
    if ("fail".equals(event.getResult())) {
      onError("建群失败，请重试");
    }
    else {
      // Stays empty if reading the room name throws, and that empty name is still passed on to
      // addMeToRoom.
      String roomName = "";
      try {
        roomName = event.getRoomName();
      }
      catch (Exception e) {
        e.printStackTrace();
      }

      //server add me to the room
      mPresenter.addMeToRoom(roomName);




    }
  }

  @Override
  public void onRoomCreated() {

  }

  @Override
  public void addSuccess() {
    ToastUtils.shortSuccessToast(this, "创建成功");
    finish();

  }


  @Override
  protected void onDestroy() {
    mPresenter.onDetach();
    super.onDestroy();
  }

  @Override
  public void checkRoomNameDone() {
    // Reads the field again rather than reusing the checked name, so an edit made during the
    // server check is the name that gets created.
    createRoom();
  }
}
