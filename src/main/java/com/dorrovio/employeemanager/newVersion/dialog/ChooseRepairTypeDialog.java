/*
 * Builds three tab rows and three lists, one per level, all backed by the one types list that the
 * query fills. Choosing at a level gives the next adapter the chosen id, shows the next tab row
 * with 请选择 and hides the rows below it. Tapping a tab row only switches which list is shown. Only
 * the top adapter is notified when the query returns; a lower one is notified when something above
 * it is chosen.
 */
package com.dorrovio.employeemanager.newVersion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.employeemanager.newVersion.work.adapter.ChooseRepairTypeAdapter;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryRepairTypeBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Bottom-sheet picker of the repair category, three levels deep (ChooseRepairTypeAdapter's
 * project, building and floor levels over RepairModel.queryType). A category without a lower level
 * is the choice; it is posted as a MessageEvent "ChooseRepaireType" with "choosetypename" and
 * "choosetypeId", and the dialog closes.
 */
public class ChooseRepairTypeDialog extends Dialog {

    /**
     * The same list object is given to all three adapters, so one fill reaches every level.
     */
    private final ArrayList<QueryRepairTypeBean.ResultBean> types = new ArrayList<>();
    /**
     * adapters, tabs and lists are parallel arrays indexed by level, 0 to 2.
     */
    private ChooseRepairTypeAdapter[] adapters;
    private TextView[] tabs;
    private RecyclerView[] lists;

    public ChooseRepairTypeDialog(Context context) {
        super(context, R.style.smart_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_choose_repair_position, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tvTitle)).setText("报修类型");
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Each tab's parent view must be its row in tabRows, because onChosen shows and hides rows
        // through getParent().
        tabs = new TextView[]{findViewById(R.id.tv_project), findViewById(R.id.tv_Building), findViewById(R.id.tv_unit)};
        lists = new RecyclerView[]{findViewById(R.id.rc_type_project), findViewById(R.id.rc_type_Building), findViewById(R.id.rc_type_unit)};
        final View[] tabRows = {findViewById(R.id.rl_project), findViewById(R.id.rl_Building), findViewById(R.id.rl_unit)};
        adapters = new ChooseRepairTypeAdapter[]{
                new ChooseRepairTypeAdapter(getContext(), ChooseRepairTypeAdapter.ChooseType.mChooseType_project, types),
                new ChooseRepairTypeAdapter(getContext(), ChooseRepairTypeAdapter.ChooseType.mChooseType_Building, types),
                new ChooseRepairTypeAdapter(getContext(), ChooseRepairTypeAdapter.ChooseType.mChooseType_Floor, types)};
        for (int i = 0; i < 3; i++) {
            final int level = i;
            lists[i].setLayoutManager(new LinearLayoutManager(getContext()));
            lists[i].setAdapter(adapters[i]);
            adapters[i].setListener(new ChooseRepairTypeAdapter.OnTypeChosenListener() {
                @Override
                public void onTypeChosen(String text, String id) {
                    onChosen(level, text, id);
                }
            });
            tabRows[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
        }
        // Only the project row starts visible; the room row stays hidden throughout.
        findViewById(R.id.rl_room).setVisibility(View.GONE);
        tabRows[1].setVisibility(View.GONE);
        tabRows[2].setVisibility(View.GONE);
        showLevel(0);
        new RepairModel().queryType(new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                QueryRepairTypeBean bean = (QueryRepairTypeBean) data;
                types.clear();
                if (bean.getResult() != null) {
                    types.addAll(bean.getResult());
                }
                // Before any choice only the top list is on screen, so it is the only adapter
                // notified here.
                adapters[0].notifyDataSetChanged();
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    private void onChosen(int level, String text, String id) {
        tabs[level].setText(text);
        // The id is also kept as the tab's tag, next to the shown name.
        tabs[level].setTag(id);
        if (level == 0) {
            // Both lower adapters get the project id. The floor adapter also gets the building id
            // once a building is chosen.
            adapters[1].setSelectedId(id);
            adapters[2].setSelectedId(id);
        } else if (level == 1) {
            adapters[2].setBuildingId(id);
        }
        if (level < 2) {
            adapters[level + 1].notifyDataSetChanged();
        }
        // Level 2 is tested first so that adapters[3] is never read. If the next list has no
        // items, the choice ends at this level. For example, a project with no buildings under it
        // is itself the chosen type.
        if (level == 2 || adapters[level + 1].getItemCount() == 0) {
            EventBus.getDefault().post(new MessageEvent(new Intent().putExtra("choosetypename", text).putExtra("choosetypeId", id), "ChooseRepaireType"));
            dismiss();
            return;
        }
        ((View) tabs[level + 1].getParent()).setVisibility(View.VISIBLE);
        tabs[level + 1].setText("请选择");
        // Rows below the newly opened one are hidden. Choosing a project again after a building
        // therefore hides the floor row.
        for (int i = level + 2; i < 3; i++) {
            ((View) tabs[i].getParent()).setVisibility(View.GONE);
        }
        showLevel(level + 1);
    }

    private void showLevel(int level) {
        for (int i = 0; i < 3; i++) {
            // Only the given level's list is shown and its tab turns orange; the other tabs use
            // text_normal.
            lists[i].setVisibility(i == level ? View.VISIBLE : View.GONE);
            tabs[i].setTextColor(getContext().getResources().getColor(i == level ? R.color.orange : R.color.text_normal));
        }
    }
}
