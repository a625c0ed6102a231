package com.dorrovio.employeemanager.module.warehouse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.warehouse.adapter.SearchShopEntryListAdapter;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SearchEntryShopListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseEntryShopItemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索入库商品: a bottom dialog that searches the goods by the typed words (goods/blur/goodsInfo)
 * and hands the tapped one to the listener, then closes.
 */
public class SearchEntryShopListDialog extends Dialog {

    private final List<WareHouseEntryShopItemBean> shopItems = new ArrayList<>();
    private final SearchShopEntryListAdapter adapter;
    private final EditText keywordEdit;
    private final TextView emptyText;
    private OnShopSelectedListener listener;

    public interface OnShopSelectedListener {
        void onShopSelected(WareHouseEntryShopItemBean item);
    }

    public SearchEntryShopListDialog(Context context) {
        super(context, R.style.smart_dialog);
        setContentView(R.layout.dialog_search_shop_list);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        keywordEdit = findViewById(R.id.keyword_edit);
        emptyText = findViewById(R.id.empty_text);
        RecyclerView shopList = findViewById(R.id.shop_list);
        shopList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SearchShopEntryListAdapter(context, shopItems);
        shopList.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            if (listener != null) {
                listener.onShopSelected(shopItems.get(position));
            }
            dismiss();
        });
        findViewById(R.id.search_btn).setOnClickListener(v -> search());
        keywordEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            return false;
        });
    }

    public void setOnShopSelectedListener(OnShopSelectedListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        show();
    }

    private void search() {
        ApiClient.createService(ApiService.class)
                .blurGoodsInfo(NetUtils.createRequestBody("goodsName", keywordEdit.getText().toString().trim()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<SearchEntryShopListResponseBean>() {
                    @Override
                    public void customonNext(SearchEntryShopListResponseBean responseBean) {
                        shopItems.clear();
                        if (responseBean.getResult() != null) {
                            shopItems.addAll(responseBean.getResult());
                        }
                        adapter.notifyDataSetChanged();
                        emptyText.setVisibility(shopItems.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }
                });
    }
}
