package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NewbieGuide (not served): one page of a guide, its highlighted views and the layout
 * shown over the shade.
 */
public class GuidePage {
    public final List<View> views = new ArrayList<>();
    public final List<HighlightOptions> options = new ArrayList<>();
    public int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * The shape argument is not kept, so every hole is drawn as an oval. The library cuts each
     * highlight in the shape it was given.
     */
    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, HighlightOptions options) {
        views.add(view);
        this.options.add(options);
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }
}
