/*
 * Exercises the decoration deposit refund screens: the application form with its two refund ways,
 * plus the list and record of processed refunds. The refund helper queues a getRefundDetail reply
 * built from DETAIL and waits for the room name, so every form test starts from a loaded form. The
 * tests then check three things: how the deducted amount is clamped and subtracted, which fields
 * each way needs before refundOperate is sent, and how a success or a refusal from the server is
 * shown.
 */
package com.dorrovio.employeemanager.module.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateRefundFinshActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateRefundInfoActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateRefundListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RefundTest extends DecorateTestBase {

    /**
     * Refund detail reply template whose two %s slots take refundType and refundTypeName; allMoney
     * 500 is the deposit that every amount below is checked against.
     */
    private static final String DETAIL = "{\"status\":1,\"result\":{\"refundId\":\"F1\",\"roomName\":\"1栋101\",\"userName\":\"张三\","
            + "\"createTime\":\"2024-04-01\",\"allMoney\":\"500\",\"refundType\":\"%s\",\"refundTypeName\":\"%s\",\"tranMoney\":\"0\",\"refundMoney\":\"500\","
            + "\"bankUserName\":\"张三\",\"bankName\":\"工行西湖支行\",\"bankCardNo\":\"6222000011112222\"}}";

    /** Opened as DecorateRefundFragment opens a refund application. */
    private DecorateRefundInfoActivity refund(String refundType) throws Exception {
        // Only refundType varies between callers; refundTypeName is left empty for the form
        // screen.
        answer("getRefundDetail", String.format(DETAIL, refundType, ""));
        DecorateRefundInfoActivity refund = open(DecorateRefundInfoActivity.class, new Intent().putExtra("id", "A1"));
        // Waiting on the room name ensures the detail reply has been applied before any field is
        // read.
        until(() -> text(refund, R.id.room_name_text).equals("1栋101"));
        return refund;
    }

    /** Fee deduction: part of the deposit goes to property fees, no more than all of it; the link is shared. */
    @Test
    public void depositRefundedByFeeDeductionAndShared() throws Exception {
        DecorateRefundInfoActivity refund = refund("");
        assertEquals("A1", sent("getRefundDetail").get(0).get("id").getAsString());
        // The deposit is shown with a currency sign in front of the server's value.
        assertEquals("￥500", text(refund, R.id.money_text));
        // With refundType empty, the form starts on fee deduction, so the bank card block is
        // hidden.
        assertEquals(View.GONE, refund.findViewById(R.id.bankcard_info_layout).getVisibility());
        EditText deducted = refund.findViewById(R.id.property_money_ed);
        // 600 is more than the 500 deposit, so the field is cut back to 500 and the refund left
        // becomes 0; the deduction can never exceed the deposit.
        deducted.setText("600");
        assertEquals("500", deducted.getText().toString());
        assertEquals("0", text(refund, R.id.refund_money_text));
        // A lone dot is typed before a real number to show it does not break the running
        // calculation.
        deducted.setText(".");
        deducted.setText("120");
        // 500 minus 120 is shown as 380.0, a floating-point result, while the clamped case above
        // showed a plain 0.
        assertEquals("380.0", text(refund, R.id.refund_money_text));

        answer("refundOperate", "{\"status\":1,\"msg\":\"提交成功\",\"result\":{\"url\":\"http://127.0.0.1:9/refund/F1\",\"title\":\"装修押金退款\",\"desc\":\"1栋101\"}}");
        refund.findViewById(R.id.add_refrom_btn).performClick();
        JsonObject sent = sentOnce("refundOperate");
        assertEquals("F1", sent.get("refundId").getAsString());
        assertEquals("A1", sent.get("id").getAsString());
        // Fee deduction goes out as refundType 2 with the deducted 120 as tranMoney; refundId
        // comes from the detail reply and id from the opening intent.
        assertEquals("2", sent.get("refundType").getAsString());
        assertEquals("120", sent.get("tranMoney").getAsString());
        // The success reply carries a link with a title and description; the board that shares it
        // is an alert dialog listing two entries.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(board.isShowing());
        assertEquals(2, board.getListView().getAdapter().getCount());
    }

    /** Bank card: the whole deposit is refunded to a card, whose three fields are needed. */
    @Test
    public void depositRefundedToABankCardNeedsItsDetails() throws Exception {
        DecorateRefundInfoActivity refund = refund("2");
        // Tapping the bank card way switches the form over, and idling lets the layout change
        // apply.
        refund.findViewById(R.id.bankcard_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, refund.findViewById(R.id.bankcard_info_layout).getVisibility());
        // On the bank card way the refund is the whole deposit, 500, with no deduction.
        assertEquals("500", text(refund, R.id.refund_money_text));
        refund.findViewById(R.id.add_refrom_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With every card field empty, submit stops at the first check, the account name.
        assertEquals("请填写业主本人开户名！", ShadowToast.getTextOfLatestToast());
        ((EditText) refund.findViewById(R.id.bank_account_name)).setText("张三");
        ((EditText) refund.findViewById(R.id.bank_address_ed)).setText("工行西湖支行");
        refund.findViewById(R.id.add_refrom_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With name and bank filled in, the card number is checked next, so the checks run in the
        // order name, bank, number.
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        // None of the failed checks sent anything.
        assertTrue(sent("refundOperate").isEmpty());

        answer("refundOperate", "{\"status\":0,\"msg\":\"退款已处理\"}");
        ((EditText) refund.findViewById(R.id.bank_num_ed)).setText("6222000011112222");
        refund.findViewById(R.id.add_refrom_btn).performClick();
        JsonObject sent = sentOnce("refundOperate");
        // Bank card goes out as refundType 1 with tranMoney 0 and the typed card number.
        assertEquals("1", sent.get("refundType").getAsString());
        assertEquals("0", sent.get("tranMoney").getAsString());
        assertEquals("6222000011112222", sent.get("bankCardNo").getAsString());
        // A refusal's msg is shown as a toast and the form stays open.
        until(() -> "退款已处理".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refund.isFinishing());
    }

    /** Refunds still to pay and those paid; one record read, with its bank card. */
    @Test
    public void refundRecordsAreRead() throws Exception {
        // Refunds still to be paid come from getNextRefundList; lastPage true keeps the list from
        // asking for more pages.
        answer("getNextRefundList", "{\"status\":1,\"result\":{\"lastPage\":true,\"applylist\":[{\"id\":\"A1\",\"roomName\":\"1栋101\",\"userName\":\"张三\",\"createTime\":\"2024-04-01\"}]}}");
        answer("getRefundDetail", String.format(DETAIL, "1", "银行卡"));
        // Processed refunds come from getYclList, which is empty here.
        answer("getYclList", "{\"status\":1,\"result\":{\"lastPage\":true,\"applylist\":[]}}");
        DecorateRefundListActivity list = open(DecorateRefundListActivity.class, new Intent());
        // The processed list loads on its own, so the test waits for its request before checking
        // the type sent.
        until(() -> sent("getYclList").size() == 1);
        assertEquals("zxtk", sent("getYclList").get(0).get("type").getAsString());
        row(list.getWindow().getDecorView(), R.id.recyclerView, 1, 0).performClick();
        DecorateRefundFinshActivity record = open(DecorateRefundFinshActivity.class, next(list));
        // The record shows refundTypeName as the way; with refundType 1 its bank block is visible
        // and filled from the same detail reply.
        until(() -> text(record, R.id.refund_way_text).equals("银行卡"));
        assertEquals("A1", sent("getRefundDetail").get(0).get("id").getAsString());
        assertEquals(View.VISIBLE, record.findViewById(R.id.bank_info_layout).getVisibility());
        assertEquals("6222000011112222", text(record, R.id.bank_num_text));
        assertEquals("￥500", text(record, R.id.refund_money_text));
    }
}
