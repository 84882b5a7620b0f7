/*
 * Builds an ad tile: an icon loaded by Glide from the ad's icon URL, with the title in one black
 * line over the icon's bottom edge. The constructor that takes data stores the size and builds the
 * children at once. The context-only constructor builds nothing, and a null ad leaves the view
 * empty.
 */
package EvbeRen;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PartyIconView extends RelativeLayout {
    private AdInfo data;
    private int width;
    private int height;

    public PartyIconView(Context context) {
        super(context);
    }

    public PartyIconView(Context context, AdInfo data, int width, int height) {
        super(context);
        this.data = data;
        this.width = width;
        this.height = height;
        setupViews(context);
    }

    private void setupViews(Context context) {
        if (data == null) {
            return;
        }
        RelativeLayout.LayoutParams parameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The icon fills the parent and is centred along the longer side. A 200x100 tile centres
        // horizontally, 100x200 centres vertically, and a square centres both ways.
        if (width > height) {
            parameters.addRule(CENTER_HORIZONTAL);
        } else if (width < height) {
            parameters.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            parameters.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        ImageView iconView = new ImageView(context);
        iconView.setId(View.generateViewId());
        if (!TextUtils.isEmpty(data.iconUrl)) {
            com.appsflyer.glide.Glide.with(context).load(data.iconUrl).into(iconView);
        }
        addView(iconView, parameters);
        if (!TextUtils.isEmpty(data.title)) {
            RelativeLayout.LayoutParams titleParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            titleParameters.addRule(RelativeLayout.ALIGN_BOTTOM, iconView.getId());
            titleParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // On a tall tile the title is raised by half the extra height, so 100x200 gives a
            // bottom margin of (200 - 100) / 2 = 50.
            if (width < height) {
                titleParameters.bottomMargin = (height - width) / 2;
            }
            TextView titleView = new TextView(context);
            titleView.setSingleLine(true);
            // Truncation is set only when this name is non-empty. The name must match a
            // TextUtils.TruncateAt constant, or valueOf throws.
            String ellipsize = DraraVio.XorUtil.xorString(new byte[]{}, "");
            if (!TextUtils.isEmpty(ellipsize)) {
                titleView.setEllipsize(TextUtils.TruncateAt.valueOf(ellipsize));
            }
            titleView.setTextColor(Color.BLACK);
            titleView.setText(data.title);
            addView(titleView, titleParameters);
        }
    }
}
