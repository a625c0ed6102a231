/*
 * Puts AddPicAdapter into a real RecyclerView with a four-column grid and lays it out, so that
 * items are actually created and bound. The test then checks the item count, the trailing add cell
 * and which listener callback each tap reaches. Every callback appends a short string to clicks,
 * so the order and arguments of all taps are asserted in one comparison.
 */
package com.dorrovio.employeemanager.common.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class AddPicAdapterTest {

    private final ArrayList<String> clicks = new ArrayList<>();

    /**
     * Without the exact 1000x1000 measure and layout, a RecyclerView creates no child views, and
     * getChildCount would be 0. The square is large enough here for every cell to be laid out.
     */
    private RecyclerView grid(ArrayList<String> paths) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new GridLayoutManager(activity, 4));
        AddPicAdapter adapter = new AddPicAdapter(activity, paths);
        adapter.setmOnPicClickListener(new AddPicAdapter.OnPicClickListener() {
            @Override
            public void onAddPicClick(int position) {
                clicks.add("add " + position);
            }

            @Override
            public void onDeletePicClick(int position) {
                clicks.add("delete " + position);
            }

            @Override
            public void onPicItemClick(String url, int position) {
                clicks.add("pic " + url);
            }
        });
        recycler.setAdapter(adapter);
        // Attaches the recycler to the activity's window, so performClick on its children runs
        // with the views in a real hierarchy.
        activity.setContentView(recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 1000);
        return recycler;
    }

    @Test
    public void theAddButtonFollowsThePicturesUntilTheMaximum() {
        RecyclerView recycler = grid(new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg")));
        // Two pictures plus one add cell make three children, with the add cell last at index 2.
        assertEquals(3, recycler.getChildCount());
        View add = recycler.getChildAt(2);
        // The add cell is recognised by its drawable resource and by its hidden delete button.
        assertEquals(R.drawable.icon_add_pic, shadowOf(((android.widget.ImageView) add.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, add.findViewById(R.id.delete).getVisibility());
        add.findViewById(R.id.img).performClick();
        recycler.getChildAt(1).findViewById(R.id.img).performClick();
        recycler.getChildAt(0).findViewById(R.id.delete).performClick();
        // The add tap reports the add cell's own position (2). A picture tap reports its path
        // rather than its index, and delete on the first picture reports position 0.
        assertEquals(Arrays.asList("add 2", "pic /b.jpg", "delete 0"), clicks);

        // Four paths give exactly four children, so at this count no add cell follows the
        // pictures.
        assertEquals(4, grid(new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg", "/c.jpg", "/d.jpg"))).getChildCount());
    }
}
