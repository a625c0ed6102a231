/*
 * Every highlight is cut as an oval the size of its view, and show() hands back nothing, unlike
 * NewbieGuide, where a highlight is a rectangle unless another shape is named and show() returns a
 * Controller.
 */
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NewbieGuide (not served): shows a guide's pages over the screen, a shade with an oval
 * hole round each highlighted view and the page's layout on top; a tap goes to the next page. A guide
 * whose label was shown once is not shown again unless alwaysShow is set.
 */
public class NewbieGuide {

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        private boolean alwaysShow;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            android.content.SharedPreferences shown = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
            if (!alwaysShow && shown.getBoolean(label, false)) return;
            shown.edit().putBoolean(label, true).apply();
            showPage((ViewGroup) activity.findViewById(android.R.id.content), 0);
        }

        private void showPage(final ViewGroup root, final int index) {
            if (index >= pages.size()) return;
            final Layer layer = new Layer(activity, pages.get(index));
            layer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    root.removeView(layer);
                    showPage(root, index + 1);
                }
            });
            root.addView(layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private static class Layer extends FrameLayout {
        private final GuidePage page;
        private final Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);

        Layer(Context context, GuidePage page) {
            super(context);
            this.page = page;
            shade.setColor(0xB3000000);
            setWillNotDraw(false);
            if (page.layoutRes != 0) LayoutInflater.from(context).inflate(page.layoutRes, this, true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            int[] own = new int[2];
            getLocationInWindow(own);
            List<RectF> holes = new ArrayList<>();
            for (View view : page.views) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                RectF hole = new RectF(at[0] - own[0], at[1] - own[1], at[0] - own[0] + view.getWidth(), at[1] - own[1] + view.getHeight());
                path.addOval(hole, Path.Direction.CW);
                holes.add(hole);
            }
            canvas.drawPath(path, shade);
            for (int i = 0; i < holes.size(); i++) {
                if (page.options.get(i) != null && page.options.get(i).onHighlightDrewListener != null)
                    page.options.get(i).onHighlightDrewListener.onHighlightDrew(canvas, holes.get(i));
            }
        }
    }
}
