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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the com.wuhenzhizao.sku library's SkuSelectScrollView, which no registry here
 * serves: a row of values under each attribute name. A value that no in-stock SKU reaches with the
 * values picked for the other attributes is greyed out and cannot be picked; a tap on a picked
 * value drops it.
 */
public class SkuSelectScrollView extends ScrollView {

    private final LinearLayout rows;
    private final List<String> keys = new ArrayList<>();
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
        keys.clear();
        picked.clear();
        cells.clear();
        rows.removeAllViews();
        Map<String, LinearLayout> lines = new HashMap<>();
        Set<String> shown = new HashSet<>();
        for (Skus sku : list) {
            for (SkuAttribute attribute : sku.getAttributes()) {
                LinearLayout line = lines.get(attribute.getKey());
                if (line == null) {
                    keys.add(attribute.getKey());
                    TextView title = new TextView(getContext());
                    title.setText(attribute.getKey());
                    rows.addView(title);
                    line = new LinearLayout(getContext());
                    rows.addView(line);
                    lines.put(attribute.getKey(), line);
                }
                if (shown.add(attribute.getKey() + "\n" + attribute.getValue())) {
                    TextView cell = new TextView(getContext());
                    cell.setText(attribute.getValue());
                    cell.setTag(attribute);
                    cell.setPadding(30, 12, 30, 12);
                    cell.setOnClickListener(v -> pick(attribute));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    params.setMargins(0, 10, 20, 10);
                    line.addView(cell, params);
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

    /** The first attribute with no value picked, "" when all are. */
    public String getFirstUnelectedAttributeName() {
        for (String key : keys) {
            if (!picked.containsKey(key)) {
                return key;
            }
        }
        return "";
    }

    private void pick(SkuAttribute attribute) {
        if (attribute.getValue().equals(picked.get(attribute.getKey()))) {
            picked.remove(attribute.getKey());
            refresh();
            listener.onUnselected(attribute);
            return;
        }
        if (!reachable(attribute)) {
            return;
        }
        picked.put(attribute.getKey(), attribute.getValue());
        refresh();
        for (Skus sku : skus) {
            if (picked.size() == keys.size() && matches(sku, null)) {
                listener.onSkuSelected(sku);
                return;
            }
        }
        listener.onSelect(attribute);
    }

    private boolean reachable(SkuAttribute attribute) {
        for (Skus sku : skus) {
            if (sku.getStock() > 0 && matches(sku, attribute)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the SKU has the picked values, with the given attribute's value in place of its key's. */
    private boolean matches(Skus sku, SkuAttribute with) {
        for (SkuAttribute own : sku.getAttributes()) {
            String wanted = with != null && with.getKey().equals(own.getKey()) ? with.getValue() : picked.get(own.getKey());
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
            cell.setSelected(on);
            cell.setEnabled(on || reachable(attribute));
            cell.setTextColor(on ? Color.WHITE : cell.isEnabled() ? Color.DKGRAY : Color.LTGRAY);
            cell.setBackgroundColor(on ? Color.rgb(229, 57, 53) : Color.rgb(242, 242, 242));
        }
    }
}
