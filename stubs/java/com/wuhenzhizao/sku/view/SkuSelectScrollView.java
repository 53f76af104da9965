/*
 * Builds a title and a row of value cells per attribute key from the SKUs, one cell per distinct
 * key and value, and keeps picked values in one map. A cell is enabled when picked or when some
 * SKU with stock above zero has it alongside the other picked values. Tapping a picked cell
 * unpicks it; tapping an enabled one picks it and reports the matching SKU once all attributes are
 * picked, else just the attribute.
 */
package com.wuhenzhizao.sku.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.bean.Skus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for com.wuhenzhizao.sku's SkuSelectScrollView (served by no registry here): a row of
 * values per attribute; values no in-stock SKU has with the other picked values are greyed out.
 */
public class SkuSelectScrollView extends ScrollView {

    private final LinearLayout rows;
    private final Map<String, LinearLayout> lines = new HashMap<>();
    private final Map<String, String> picked = new HashMap<>();
    private final List<TextView> cells = new ArrayList<>();
    private List<Skus> skus = new ArrayList<>();
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    public void setSkusList(List<Skus> list) {
        skus = list;
        for (Skus sku : list) {
            for (SkuAttribute attribute : sku.getAttributes()) {
                if (!lines.containsKey(attribute.getKey())) {
                    TextView title = new TextView(getContext());
                    title.setText(attribute.getKey());
                    rows.addView(title);
                    lines.put(attribute.getKey(), new LinearLayout(getContext()));
                    rows.addView(lines.get(attribute.getKey()));
                }
                if (cell(attribute) == null) {
                    TextView cell = new TextView(getContext());
                    cell.setText(attribute.getValue());
                    cell.setTag(attribute);
                    cell.setPadding(30, 12, 30, 12);
                    cell.setOnClickListener(v -> pick(attribute));
                    lines.get(attribute.getKey()).addView(cell);
                    cells.add(cell);
                }
            }
        }
        refresh();
    }

    public void setSelectedSku(Skus sku) {
        picked.clear();
        for (SkuAttribute attribute : sku.getAttributes()) {
            picked.put(attribute.getKey(), attribute.getValue());
        }
        refresh();
    }

    /** The first attribute (in SKU order) with no value picked, "" when all are. */
    public String getFirstUnelectedAttributeName() {
        for (SkuAttribute attribute : skus.get(0).getAttributes()) {
            if (!picked.containsKey(attribute.getKey())) {
                return attribute.getKey();
            }
        }
        return "";
    }

    private TextView cell(SkuAttribute attribute) {
        for (TextView cell : cells) {
            SkuAttribute own = (SkuAttribute) cell.getTag();
            if (own.getKey().equals(attribute.getKey()) && own.getValue().equals(attribute.getValue())) {
                return cell;
            }
        }
        return null;
    }

    private void pick(SkuAttribute attribute) {
        if (attribute.getValue().equals(picked.get(attribute.getKey()))) {
            picked.remove(attribute.getKey());
            refresh();
            listener.onUnselected(attribute);
        } else if (reachable(attribute)) {
            picked.put(attribute.getKey(), attribute.getValue());
            refresh();
            for (Skus sku : skus) {
                if (picked.size() == lines.size() && matches(sku, attribute)) {
                    listener.onSkuSelected(sku);
                    return;
                }
            }
            listener.onSelect(attribute);
        }
    }

    private boolean reachable(SkuAttribute attribute) {
        for (Skus sku : skus) {
            if (sku.getStock() > 0 && matches(sku, attribute)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the SKU has this value and the values picked for its other attributes. */
    private boolean matches(Skus sku, SkuAttribute with) {
        for (SkuAttribute own : sku.getAttributes()) {
            String wanted = with.getKey().equals(own.getKey()) ? with.getValue() : picked.get(own.getKey());
            if (wanted != null && !wanted.equals(own.getValue())) {
                return false;
            }
        }
        return true;
    }

    private void refresh() {
        for (TextView cell : cells) {
            SkuAttribute attribute = (SkuAttribute) cell.getTag();
            boolean on = attribute.getValue().equals(picked.get(attribute.getKey()));
            cell.setEnabled(on || reachable(attribute));
            cell.setTextColor(on ? Color.WHITE : cell.isEnabled() ? Color.DKGRAY : Color.LTGRAY);
            cell.setBackgroundColor(on ? Color.rgb(229, 57, 53) : Color.TRANSPARENT);
        }
    }
}
