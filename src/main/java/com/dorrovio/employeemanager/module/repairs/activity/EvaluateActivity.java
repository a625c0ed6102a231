/*
 * Shows the customer's rating and comment tags for one repair order. initData binds the views,
 * attaches the presenter with the repairs model, sets up a three-column tag grid and tints the
 * filled stars. The presenter later calls showEvaluate with the result or showMessage for errors,
 * and can read the order code through getRepairCode. showEvaluate sets the bar from the score
 * string, picks a pair of texts by star band and fills the tag list.
 */
package com.dorrovio.employeemanager.module.repairs.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.repairs.model.RepairsModelImpl;
import com.dorrovio.employeemanager.module.repairs.contract.EvaluateContract;
import com.dorrovio.employeemanager.module.repairs.presenter.EvaluatePresenterImpl;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EvaluateBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity implements EvaluateContract.EvaluateView {


    @BindView(R.id.tv_evaluate_desc_top)
    TextView tvEvaluateDescTop;
    @BindView(R.id.tv_evaluate_desc_bottom)
    TextView tvEvaluateDescBottom;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.rv_evaluate_words)
    RecyclerView rvEvaluateWords;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private EvaluatePresenterImpl presenter;
    /**
     * Each showEvaluate call appends to this list and never clears it, so a second call adds the
     * tags again.
     */
    List<String> evaluateWords = new ArrayList<>();
    /**
     * Created on the first result that has tags; later results only notify it.
     */
    BaseRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        presenter = new EvaluatePresenterImpl();
        presenter.attachVM(this, new RepairsModelImpl());
        tvTitle.setText("用户评价");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Three columns, vertical (orientation 1), not reversed.
        rvEvaluateWords.setLayoutManager(new GridLayoutManager(this, 3, 1, false));
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        // 0 -> 表示背景图
        // 1 -> 表示第二进度图
        // 2 -> 表示等级图
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);//修改等级图片的颜色
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public String getRepairCode() {
        return getIntent().getStringExtra("repairCode");
    }

    @Override
    public void showEvaluate(EvaluateBean evaluateBean) {
        // A null result shows a notice and leaves the screen unfilled.
        if (evaluateBean == null) {
            ToastUtils.showToast("该报修单没有评价");
            return;
        }
        /*给评级赋值*/
        if (evaluateBean.getEvaluateScore().equals("")) {
            // An empty score string shows zero stars.
            ratingBar.setRating(0.0f);
        } else {
            // A non-empty score must parse as a float, e.g. "4.5"; any other text makes
            // Float.valueOf throw NumberFormatException.
            Float score = Float.valueOf(evaluateBean.getEvaluateScore());
            ratingBar.setRating(score);
        }
        /*给评价语赋值*/
        Float star = ratingBar.getRating();
        // The rating is read back from the bar rather than taken from the parsed score, so the
        // text follows the value the bar holds. The bands are closed above: 0 to 1 inclusive, then
        // (1,2], (2,3], (3,4] and (4,5]. For example, 2.0 takes the second pair and 2.5 the third.
        // A value outside 0 to 5 leaves both texts unchanged.
        if (star >= 0f && star <= 1f) {
            tvEvaluateDescTop.setText("本次服务不够好");
            tvEvaluateDescBottom.setText("需要反省了");
        } else if (star > 1f && star <= 2f) {
            tvEvaluateDescTop.setText("本次服务略有欠缺");
            tvEvaluateDescBottom.setText("请继续努力");
        } else if (star > 2f && star <= 3f) {
            tvEvaluateDescTop.setText("本次服务一般哦");
            tvEvaluateDescBottom.setText("请下次加油");
        } else if (star > 3f && star <= 4f) {
            tvEvaluateDescTop.setText("本次服务业主很满意");
            tvEvaluateDescBottom.setText("棒棒哒");
        } else if (star > 4f && star <= 5f) {
            tvEvaluateDescTop.setText("五星好评哟");
            tvEvaluateDescBottom.setText("你一定是最优秀的员工");
        }

        // Copies the tags one by one into the shared list.
        for (int i = 0; i < evaluateBean.getEvaluateDesc().size(); i++) {
            evaluateWords.add(evaluateBean.getEvaluateDesc().get(i));
        }
        // With no tags, the grid is hidden entirely rather than shown empty.
        if (evaluateWords.size() == 0) {
            rvEvaluateWords.setVisibility(View.GONE);
        } else {
            if (adapter == null) {
                // Each item puts its tag string into tv_evaluate_word of the item_evaluate_word
                // layout.
                adapter = new BaseRecyclerAdapter<String>(this, evaluateWords) {
                    @Override
                    public void bindData(RecyclerViewHolder holder, int position, String itemData) {
                        holder.getTextView(R.id.tv_evaluate_word).setText(itemData);
                    }

                    @Override
                    public int getItemLayoutId(int position) {
                        return R.layout.item_evaluate_word;
                    }
                };
                rvEvaluateWords.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
