/*
 * Lists the charge subjects for the community id passed in as "comId", lets the user filter them
 * by keyword, and returns the tapped subject to the caller. loadSubjects fetches data through a
 * RoomModel that is created on first use. Its callback empties subjectList and refills it in
 * place, then shows the empty view when no rows came back. The keyboard's search action and the
 * search button both store the typed text in keyword and reload. A tap on a row finishes with
 * RESULT_OK and the extras "subjectId" and "subjectName".
 */
package com.dorrovio.employeemanager.module.charge.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.charge.adapter.SelectChargeSubjectAdapter;
import com.dorrovio.employeemanager.module.jingyingguanli.model.RoomModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.SelectChargeSubjectListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;

import java.util.ArrayList;

public class SelectChargeSubjectActivity extends BaseActivity {
    /**
     * Created on the first loadSubjects call and reused for every later search.
     */
    private RoomModel roomModel;
    //*************** UI ***********************************************************************/
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.searchWord)
    EditText edSearchWord;
    //*************** var ***********************************************************************/
    private ArrayList<SelectChargeSubjectListBean.SelectChargeSubjectItemBean> subjectList;
    private SelectChargeSubjectAdapter adapter;

    private String comId;//小区id
    /**
     * Stays null until the first search, so the first load sends a null keyword; each search then
     * replaces it, including with an empty string.
     */
    private String keyword;
//*************** init data *****************************************************************************/

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_charge_subject;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("收费科目");
        comId = getIntent().getStringExtra("comId");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // subjectList is handed to the adapter once and is never reassigned; later loads change
        // its contents only through clear and addAll.
        subjectList = new ArrayList<>();
        adapter = new SelectChargeSubjectAdapter(this, subjectList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent();
                // position indexes subjectList, which matches the rows the adapter shows once
                // notifyDataSetChanged has run after the last load.
                intent.putExtra("subjectId", subjectList.get(position).getReceivedSubjectId());
                intent.putExtra("subjectName", subjectList.get(position).getName());
                // setResult must come before finish so that the caller receives the extras with
                // RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The first load runs before any text is typed, with keyword still null.
        loadSubjects();
        edSearchWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = edSearchWord.getText().toString();
                    hideSoftKeyboard();
                    loadSubjects();
                }
                // Returning false leaves the editor's own handling of the action in place after
                // the search runs.
                return false;
            }
        });
    }

    public void loadSubjects() {
        if (roomModel == null) {
            roomModel = new RoomModel();
        }
        // this is passed along with comId and the keyword; the callback below handles both success
        // and failure.
        roomModel.getSelectSubjectList(comId, this, keyword, new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                fillList((SelectChargeSubjectListBean) data);
            }

            public void fillList(SelectChargeSubjectListBean result) {
                // Old rows are cleared first so that a narrower search does not leave rows from an
                // earlier result. The empty view is shown only when zero rows come back.
                subjectList.clear();
                if (result.getResult().size() == 0) {
                    rlEmptyContent.setVisibility(View.VISIBLE);
                } else {
                    rlEmptyContent.setVisibility(View.GONE);
                }
                subjectList.addAll(result.getResult());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void loadFailed(String message) {
                // On failure the list keeps its previous rows, and only the message is shown.
                ToastUtils.showToast(message);
            }
        });
    }

    @OnClick(R.id.searchBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchBtn:
                // This does the same steps as the keyboard search action, so both ways of
                // searching load the same filtered list.
                keyword = edSearchWord.getText().toString();
                hideSoftKeyboard();
                loadSubjects();
                break;
        }
    }
}
