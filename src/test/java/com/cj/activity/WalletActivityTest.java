/*
 * Covers the wallet screen, the withdraw form, the record list for bills and withdrawals, and a
 * single record's page, all against canned replies. rows builds a driver/walletRecords page of n
 * records, and records opens the list with a type extra: 1 gives bills with plus amounts, 2 gives
 * withdrawals with minus amounts. The list asks for page 1 of a month when it opens, asks for the
 * next page when scrolled to its last row, and goes back to page 1 when another month is picked.
 * Failed and empty pages and the hand-off from a row to its record's own screen are checked too.
 */
package com.cj.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.AppTest;
import com.cj.cjcx_app.R;
import com.cj.utils.BaseUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class WalletActivityTest extends AppTest {

    /**
     * Record i gets trip_no Ti and money i times 10, all at the same time, so rows(2) yields T1 at
     * 10 and T2 at 20; total_money stays 120 whatever n is, and the header texts read it back.
     */
    private static String rows(int n) {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            rows.append(i > 1 ? "," : "").append("{\"trip_no\":\"T").append(i)
                    .append("\",\"money\":\"").append(i * 10).append("\",\"create_at\":1600000000}");
        }
        return ok("{\"total_money\":\"120\",\"data\":[" + rows + "]}");
    }

    /**
     * The type extra decides the list's title, the amount sign and the type sent with each
     * request.
     */
    private static WithdrawDepositRecordActivity records(String type) {
        return Robolectric.buildActivity(WithdrawDepositRecordActivity.class,
                new Intent().putExtra("type", type)).setup().get();
    }

    @Test
    public void walletShowsBalanceAndBindingAndOpensItsScreens() {
        reply("driver/wallet", ok("{\"balance\":\"88.50\",\"openid\":\"ox1\"}"));
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // A non-empty openid shows as bound, and tapping the WeChat row then only toasts that
        // binding is done.
        await(() -> text(activity, R.id.tv_money).equals("88.50"));
        assertEquals("已绑定", text(activity, R.id.tv_openid));
        click(activity, R.id.rel_wx);
        assertEquals("您已经绑定完成！", toast());
        // The shown balance text is handed to the withdraw form as its Balance extra.
        click(activity, R.id.lin_cz);
        Intent withdraw = started(activity);
        assertEquals(WithdrawDepositActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("88.50", withdraw.getStringExtra("Balance"));
        click(activity, R.id.rel_myorder);
        assertEquals("1", started(activity).getStringExtra("type"));
        click(activity, R.id.rel_withdrawdeposit);
        assertEquals("2", started(activity).getStringExtra("type"));
    }

    @Test
    public void emptyOpenidIsUnbound() {
        reply("driver/wallet", ok("{\"balance\":\"0\",\"openid\":\"\"}"));
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        await(() -> text(activity, R.id.tv_openid).equals("未绑定"));
        click(activity, R.id.rel_wx);
        assertNotEquals("您已经绑定完成！", toast());
    }

    @Test
    public void withdrawPostsTheAmountAndClosesOnlyOnSuccess() {
        WithdrawDepositActivity activity = Robolectric.buildActivity(WithdrawDepositActivity.class,
                new Intent().putExtra("Balance", "88.50")).setup().get();
        assertEquals("可提现余额：88.50元", text(activity, R.id.tv_balance));
        // An empty amount is refused locally, with a toast and no request.
        click(activity, R.id.tv_withdraw);
        assertEquals("请输入提现金额", toast());
        assertTrue(SENT.isEmpty());

        // A code 400 reply shows its result text as a toast and leaves the form open; only the
        // success reply finishes it.
        reply("driver/withdraw", "{\"code\":400,\"result\":\"余额不足\"}");
        ((EditText) activity.findViewById(R.id.et_money)).setText("50");
        click(activity, R.id.tv_withdraw);
        assertEquals("50", sent("driver/withdraw").get("money"));
        awaitToast("余额不足");
        assertFalse(activity.isFinishing());
        reply("driver/withdraw", ok("\"提现申请已提交\""));
        click(activity, R.id.tv_withdraw);
        awaitToast("提现申请已提交");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void billsPageOnAndReloadForThePickedMonth() {
        // Eight rows fill the first page; the first text is the 车费 label of a bill, and each
        // amount carries a plus sign.
        reply("driver/walletRecords", rows(8));
        WithdrawDepositRecordActivity activity = records("1");
        Map<String, String> first = sent("driver/walletRecords");
        assertEquals("1", first.get("type"));
        // The month defaults to the current one in yyyy-MM form.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), first.get("month"));
        assertEquals("1", first.get("page"));
        RecyclerView list = activity.findViewById(R.id.recycle_record);
        await(() -> list.getChildCount() > 1);
        assertEquals("我的账单", text(activity, R.id.tv_title));
        assertEquals("收入：120元", text(activity, R.id.tv_record));
        assertEquals("车费", texts(list).get(0));
        assertTrue(texts(list).containsAll(Arrays.asList("+¥10", "+¥20")));

        // Earlier requests are dropped so that sent reads only the paging call.
        SENT.clear();
        reply("driver/walletRecords", ok("{\"total_money\":\"120\",\"data\":[]}"));
        // Reaching the last row asks for page 2 of the same month.
        list.scrollToPosition(7);
        Map<String, String> next = sent("driver/walletRecords");
        assertEquals("2", next.get("page"));
        assertEquals(first.get("month"), next.get("month"));
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        // An empty later page only hides the loading dialog and shows no no-data toast.
        assertNotEquals("暂无数据", toast());

        SENT.clear();
        click(activity, R.id.lin_select_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is March: the request asks for 2023-03 from
        // page 1, and the label reads 2023年03月.
        picker.updateDate(2023, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Map<String, String> picked = sent("driver/walletRecords");
        assertEquals("2023-03", picked.get("month"));
        assertEquals("1", picked.get("page"));
        assertEquals("2023年03月", text(activity, R.id.tv_select_ok_time));
        awaitToast("暂无数据");
        // An empty first page clears the list and shows the no-data toast.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedPageIsAskedForAgain() {
        reply("driver/walletRecords", rows(8));
        WithdrawDepositRecordActivity activity = records("1");
        RecyclerView list = activity.findViewById(R.id.recycle_record);
        await(() -> list.getChildCount() > 1);
        list.setItemViewCacheSize(0); // the last row binds again when scrolled back to
        SENT.clear();
        // The connection drops once the request is sent, so this page 2 load fails.
        reply("driver/walletRecords", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        list.scrollToPosition(7);
        assertEquals("2", sent("driver/walletRecords").get("page"));
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());

        // The failed page was not counted: scrolling back to the last row asks for page 2 again,
        // and its single row brings the list to 8 + 1 = 9.
        reply("driver/walletRecords", rows(1));
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        list.scrollToPosition(7);
        await(() -> list.getAdapter().getItemCount() == 9);
        // The body is read from the last recorded request, which is the retry.
        assertTrue(SENT.get(SENT.size() - 1).getBody().readUtf8().contains("page=2"));
    }

    @Test
    public void withdrawalRowOpensItsRecord() {
        reply("driver/walletRecords", rows(2));
        WithdrawDepositRecordActivity activity = records("2");
        RecyclerView list = activity.findViewById(R.id.recycle_record);
        await(() -> list.getChildCount() == 2);
        assertEquals("提现记录", text(activity, R.id.tv_title));
        assertEquals("已提现：120元", text(activity, R.id.tv_record));
        String time = BaseUtils.toTime(1600000000L);
        // Each withdrawal row shows a fixed title, the formatted time and the amount with a minus
        // sign.
        assertEquals(Arrays.asList("账户提现", time, "-¥10", "账户提现", time, "-¥20"), texts(list));
        // The clicked row's intent carries what the record screen needs: building that screen from
        // it sends trip_no T2 and type 2.
        list.getChildAt(1).performClick();
        Intent open = started(activity);
        assertEquals(WithdrawDepositMessage.class.getName(), open.getComponent().getClassName());

        reply("driver/walletRecord", ok("{\"trip_no\":\"T2\",\"money\":\"20\",\"create_at\":1600000000}"));
        WithdrawDepositMessage record = Robolectric.buildActivity(WithdrawDepositMessage.class, open).setup().get();
        Map<String, String> form = sent("driver/walletRecord");
        assertEquals("T2", form.get("trip_no"));
        assertEquals("2", form.get("type"));
        // The record screen fills its fields from the driver/walletRecord reply.
        await(() -> text(record, R.id.tv_trip_no).equals("T2"));
        assertEquals("-¥20", text(record, R.id.tv_money));
        assertEquals(time, text(record, R.id.tv_time));
    }
}
