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
import com.dorrovio.employeemanager.module.warehouse.adapter.SearchShopExitListAdapter;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SearchExitShopListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseExitShopItemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 搜索出库商品: a bottom dialog that looks up the goods of one warehouse by the typed goods code
 * (outstock/getGoodsOutById, as a scan does) with their stock, and hands the tapped one to the
 * listener, then closes.
 */
public class SearchExitShopListDialog extends Dialog {

    private final List<WareHouseExitShopItemBean> shopItems = new ArrayList<>();
    private final SearchShopExitListAdapter adapter;
    private final EditText keywordEdit;
    private final TextView emptyText;
    private OnShopSelectedListener listener;
    private String stocksId;

    public interface OnShopSelectedListener {
        void onShopSelected(WareHouseExitShopItemBean item);
    }

    public SearchExitShopListDialog(Context context) {
        super(context, R.style.smart_dialog);
        setContentView(R.layout.dialog_search_shop_list);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        keywordEdit = findViewById(R.id.keyword_edit);
        emptyText = findViewById(R.id.empty_text);
        RecyclerView shopList = findViewById(R.id.shop_list);
        shopList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SearchShopExitListAdapter(context, shopItems);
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

    /**
     * Opens the search over the given warehouse. Goods found in another warehouse are cleared.
     */
    public void showForStock(String stocksId) {
        if (!Objects.equals(stocksId, this.stocksId)) {
            this.stocksId = stocksId;
            shopItems.clear();
            adapter.notifyDataSetChanged();
        }
        show();
    }

    private void search() {
        ApiClient.createService(ApiService.class)
                .getGoodsOutById(NetUtils.createRequestBody("goodsId", keywordEdit.getText().toString().trim(), "stocksId", stocksId))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<SearchExitShopListResponseBean>() {
                    @Override
                    public void customonNext(SearchExitShopListResponseBean responseBean) {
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
