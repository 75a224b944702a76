/*
 * Hosts CashOutRecordFragment in a bare activity for a signed-in user and checks the paged list of
 * cash-out records. open signs the user in, commits the fragment at once and returns the list's
 * CashOutRecordAdapter. text reads a bound row's TextView through the view holder at a position.
 * User 7's records fill a first page of 10 and two more on load-more; user 9 has none.
 */
package com.belbevik.component_users.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.component_users.R;
import com.belbevik.component_users.UsersViewModel;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CashOutRecordFragmentTest {

    private StandInServer server;
    private CashOutRecordFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CashOutRecordAdapter open(int userId) {
        // Signing in first lets the fragment's first request carry this user's session.
        RedPacketHost.signIn(server, userId);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new CashOutRecordFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Because commitNow attached the fragment, recyclerView and its adapter already exist
        // here.
        return (CashOutRecordAdapter) fragment.recyclerView.getAdapter();
    }

    private String text(int position, int id) {
        RecyclerView.ViewHolder holder = fragment.recyclerView.findViewHolderForAdapterPosition(position);
        // The holder is null for a row that is not laid out, so this is only called after awaiting
        // the data.
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void pageOneIsShownLoadMoreAppendsAndRefreshReplaces() {
        CashOutRecordAdapter adapter = open(7);
        Host.await(() -> adapter.getData().size() == 10);
        // The amount is shown in 元 with two decimals; the first record's 1000 分 reads as 10.00.
        assertEquals("提现10.00元", text(0, R.id.txt_money));
        assertEquals("2024-05-28 10:00:00", text(0, R.id.txt_time));
        assertEquals("处理中", text(0, R.id.txt_status));
        assertEquals("已到账", text(1, R.id.txt_status));

        // Load-more asks for the next page and appends it: 10 + 2 = 12, the last record being 2100
        // 分.
        fragment.onLoadMore(fragment.refreshLayout);
        Host.await(() -> adapter.getData().size() == 12);
        assertEquals(2100, adapter.getData().get(11).getMoney());

        // Refresh reloads page one and replaces the list, so it goes back to 10 items.
        fragment.onRefresh(fragment.refreshLayout);
        Host.await(() -> adapter.getData().size() == 10);
        assertEquals(1000, adapter.getData().get(0).getMoney());
    }

    @Test
    public void noRecordsShowTheEmptyView() {
        CashOutRecordAdapter adapter = open(9);
        // The model is scoped to the fragment; the test relies on it being the fragment's own
        // model. Its cashOutLiveData shows when the empty answer has arrived, which an empty
        // adapter alone cannot show.
        UsersViewModel model = new ViewModelProvider(fragment).get(UsersViewModel.class);
        Host.await(() -> model.cashOutLiveData.getValue() != null);
        assertEquals(0, adapter.getData().size());
        // The empty view is found inside the RecyclerView.
        assertNotNull(fragment.recyclerView.findViewById(R.id.txt_empty));
    }
}
