/*
 * Fills the edit form from the room passed in, then loads the room's option lists; until they
 * arrive, the three picker rows do nothing. Each picker row holds a code in its tag and a name in
 * its text. pick writes both, showName turns a code into its name, and save sends the tags with
 * the typed fields. A successful save posts a refresh event and closes the screen.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.view.View;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.jingyingguanli.model.RoomModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.GetRoomOptionDetailResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomDetailBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.pickerview.option.FilterPicker;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Edits the room of the "resultBean" extra: status, door binding and room type are picked from the
 * options the server lists for the room (each row keeps the code in its tag), the delivery and stay
 * times and the note are typed. A saved edit tells RoomDetailActivity to reload.
 */
public class RoomDetailEditActivity extends BaseActivity {

    /**
     * One model serves both the options load and the save.
     */
    private final RoomModel roomModel = new RoomModel();
    private RoomDetailBean.ResultBean.RoomMapBean room;
    private GetRoomOptionDetailResponseBean.GetRoomOptionDetailBean options;

    @Override
    public int getLayoutId() {
        return R.layout.activity_30_room_detail_edit;
    }

    @Override
    protected void initData() {
        // The extra must be a RoomDetailBean.ResultBean; a missing extra or room map throws here.
        room = ((RoomDetailBean.ResultBean) getIntent().getSerializableExtra("resultBean")).getRoomMap();
        ((TextView) findViewById(R.id.tv_title)).setText("编辑房间");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_room_name)).setText(room.getRoomInfo());
        ((TextView) findViewById(R.id.tv_room_status)).setText(room.getRoomStatusName());
        // Status already has its name from the bean; the other two rows get only their codes now,
        // and their names once the options arrive.
        findViewById(R.id.tv_room_status).setTag(room.getRoomStatus());
        findViewById(R.id.tv_door_type).setTag(room.getDoorType());
        findViewById(R.id.tv_room_type).setTag(room.getRoomType());
        ((TextView) findViewById(R.id.et_delivery_time)).setText(room.getDeliveryTime());
        ((TextView) findViewById(R.id.et_stay_time)).setText(room.getStayTime());
        ((TextView) findViewById(R.id.et_note)).setText(room.getNote());
        // options is read at tap time, so a tap before the load finishes passes null and pick
        // returns at once.
        findViewById(R.id.rl_room_status).setOnClickListener(v -> pick(R.id.tv_room_status, options == null ? null : options.getRoomStatusMap()));
        findViewById(R.id.rl_door_type).setOnClickListener(v -> pick(R.id.tv_door_type, options == null ? null : options.getDoorTypeMap()));
        findViewById(R.id.rl_room_type).setOnClickListener(v -> pick(R.id.tv_room_type, options == null ? null : options.getRoomType()));
        findViewById(R.id.btn_commit).setOnClickListener(v -> save());
        showWaitDialog();
        roomModel.getRoomOptionDetailInfo(this, room.getRoomId(), new LoadCallback<GetRoomOptionDetailResponseBean>() {
            @Override
            public void loadSuccess(GetRoomOptionDetailResponseBean data) {
                hideWaitDialog();
                // From here on the three pickers open.
                options = data.getResult();
                showName(R.id.tv_door_type, options.getDoorTypeMap());
                showName(R.id.tv_room_type, options.getRoomType());
            }

            @Override
            public void loadFailed(String msg) {
                hideWaitDialog();
                ToastUtils.showToast(msg);
            }
        });
    }

    private void showName(int rowId, Map<String, String> names) {
        TextView row = findViewById(rowId);
        // A missing map or tag leaves the row as it is; a code with no entry yields null, which
        // the row shows as empty.
        if (names != null && row.getTag() != null) {
            row.setText(names.get(row.getTag()));
        }
    }

    /** Does nothing until the options have come, or when the server lists none for that row. */
    private void pick(final int rowId, Map<String, String> choices) {
        if (options == null || choices == null) {
            return;
        }
        // keySet and values of one map iterate in the same order, so index i of names belongs to
        // index i of codes. For a map of A to x and B to y, choosing position 1 shows y and tags
        // the row with B.
        final List<String> codes = new ArrayList<>(choices.keySet());
        final List<String> names = new ArrayList<>(choices.values());
        FilterPicker.show(this, names, new FilterPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(View view, int position) {
                ((TextView) findViewById(rowId)).setText(names.get(position));
                findViewById(rowId).setTag(codes.get(position));
            }
        });
    }

    /**
     * Rows never picked keep the codes they started with, so an untouched form sends the room's
     * current values back.
     */
    private void save() {
        showWaitDialog();
        roomModel.updateRoom(this, room.getRoomId(), text(R.id.et_delivery_time), text(R.id.et_stay_time),
                (String) findViewById(R.id.tv_door_type).getTag(), (String) findViewById(R.id.tv_room_type).getTag(),
                (String) findViewById(R.id.tv_room_status).getTag(), text(R.id.et_note), new LoadCallback<ResponseBean>() {
                    @Override
                    public void loadSuccess(ResponseBean data) {
                        hideWaitDialog();
                        // The event names RoomDetailActivity and the command refresh, so that
                        // screen reloads after this one closes.
                        EventBus.getDefault().post(new MessageEvent("refresh", "RoomDetailActivity"));
                        ToastUtils.showToast(data.getMsg());
                        finish();
                    }

                    @Override
                    public void loadFailed(String msg) {
                        hideWaitDialog();
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Gives the field's current text, which is empty rather than null when nothing is typed.
     */
    private String text(int id) {
        return ((TextView) findViewById(id)).getText().toString();
    }
}
