/*
 * Shows each acceptance check item as a row with pass and fail checkboxes and a note field, and
 * writes every choice and typed note straight back onto the bound item. The pass value is a
 * tri-state, where 1 is passed, 0 is failed and -1 is not yet chosen, and both the row images and
 * the finder methods test it. Before submitting, a caller can run findUnselectedItemContent and
 * findFailedItemWithoutDetail to find an item to report. It then calls getOperateResults to get
 * the list that carries the edits.
 */
package com.dorrovio.employeemanager.module.decorate.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.param.DecorateOperateResultBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DecorateAcceptItemListAdapter extends BaseRecyclerAdapter<DecorateOperateResultBean> {

    public DecorateAcceptItemListAdapter(Context mContext, ArrayList<DecorateOperateResultBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemLayoutId(int viewtype) {
        return R.layout.item_decorate_accept_item_list_layout;
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, final int position, final DecorateOperateResultBean bean) {
        holder.setText(R.id.title_text, bean.getItemContent());

        // Neither box is ticked while pass is -1, or any value other than 0 or 1.
        holder.getImageView(R.id.qualified_img).setImageResource(bean.getPass() == 1 ? R.drawable.image_checkbox_check : R.drawable.image_checkbox_unckeck);
        holder.getImageView(R.id.not_qualified_img).setImageResource(bean.getPass() == 0 ? R.drawable.image_checkbox_check : R.drawable.image_checkbox_unckeck);

        holder.getView(R.id.qualified_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the item and both images in place instead of notifying the adapter, so
                // only this row's views change and no rebind runs.
                bean.setPass(1);
                holder.getImageView(R.id.qualified_img).setImageResource(R.drawable.image_checkbox_check);
                holder.getImageView(R.id.not_qualified_img).setImageResource(R.drawable.image_checkbox_unckeck);
            }
        });

        holder.getView(R.id.not_qualified_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setPass(0);
                holder.getImageView(R.id.qualified_img).setImageResource(R.drawable.image_checkbox_unckeck);
                holder.getImageView(R.id.not_qualified_img).setImageResource(R.drawable.image_checkbox_check);
            }
        });

        EditText notQualifiedText = holder.getEditText(R.id.not_qualified_text);
        // A recycled row still carries the watcher of the item it showed before, stored as a tag
        // keyed by the field's id. That watcher must be removed before setText, or setText would
        // fire it and copy this item's note onto the earlier item.
        Object oldWatcher = notQualifiedText.getTag(R.id.not_qualified_text);
        if (oldWatcher instanceof TextWatcher) {
            notQualifiedText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        notQualifiedText.setText(bean.getNotPassDetail());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the typed note on the item this row is bound to, where
                // the check methods read it.
                bean.setNotPassDetail(s.toString());
            }
        };
        notQualifiedText.addTextChangedListener(watcher);
        // Stores the new watcher so that the next bind of this view can remove it.
        notQualifiedText.setTag(R.id.not_qualified_text, watcher);
    }

    /**
     * 查找第一个未选择结果的项目，同时把之前项目为空的不合格说明置为空字符串
     * @return 该项目内容，没有则为空字符串
     */
    public String findUnselectedItemContent(){
        // Stops at the first item whose pass is -1 and returns its content, so items after it are
        // not visited. Each earlier item whose note is null or empty has it set to "". Example:
        // passes [1, 0, -1, 0] touch the notes of items 0 and 1 only and return item 2's content.
        // An empty list, or one with no -1, returns "".
        String itemName = "";
        for (int i = 0; i < getDataList().size(); i++) {
            DecorateOperateResultBean resultBean = getDataList().get(i);

            if (resultBean.getPass() == -1) {
                itemName = resultBean.getItemContent();
                break;
            }
            if (TextUtils.isEmpty(getDataList().get(i).getNotPassDetail())) {
                getDataList().get(i).setNotPassDetail("");
            }
        }
        return itemName;
    }

    /**
     * 查找标记为不合格但未填写说明的项目
     * @return 该项目内容，没有则为空字符串
     */
    public String findFailedItemWithoutDetail() {
        String itemName = "";
        for (DecorateOperateResultBean resultBean : getDataList()) {
            // Only failed items (pass 0) are checked, so a passed item with no note never matches.
            if (resultBean.getPass() == 0) {
                if (TextUtils.isEmpty(resultBean.getNotPassDetail())) {
                    itemName = resultBean.getItemContent();
                    break;
                }
            }
        }

        return itemName;
    }

    /**
     * 各项目的验收结果，随验收操作一起提交
     */
    public List<DecorateOperateResultBean> getOperateResults() {
        // Returns the list from getDataList without filtering, so items still at -1 are included.
        // Run the finder methods first if those items should block submission.
        return getDataList();
    }
}
