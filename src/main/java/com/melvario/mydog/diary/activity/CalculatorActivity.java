/*
 * Calculator screen where every button press appends a key to a string and calc re-evaluates the
 * whole string, so the display never depends on earlier results. 'C' empties the string.
 */
package com.melvario.mydog.diary.activity;

import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import com.melvario.mydog.diary.base.BaseActivity;

import jinavb.com.rzolkwhudy.R;

/**
 * A simple calculator: operations are applied left to right as they are keyed (2 + 3 × 4 = 20).
 */
public class CalculatorActivity extends BaseActivity {
    /**
     * Every key since the last 'C'; nothing else holds calculator state.
     */
    private String keys = "";

    /** The display after the keys since the last clear; dividing by zero shows 错误 and starts over. */
    static String calc(String keys) {
        double acc = 0;
        // '=' makes the first number simply replace acc, through the final branch of the operator
        // chain.
        char op = '=';
        String cur = "", shown = "0";
        for (char k : keys.toCharArray()) {
            if (Character.isDigit(k)) {
                // A lone "0" is replaced rather than extended, so "05" shows as "5", while "00"
                // stays "0".
                cur = cur.equals("0") ? "" + k : cur + k;
                shown = cur;
                continue;
            }
            // With no pending number, an operator only replaces op, so "2+×3" multiplies.
            if (!cur.isEmpty()) {
                double n = Double.parseDouble(cur);
                // Trace for "2+3×4=": acc is 2, then 5, then 20, so "20" is shown. A trailing
                // number such as "2+3" is shown but not applied until the next operator arrives.
                acc = op == '+' ? acc + n : op == '−' ? acc - n : op == '×' ? acc * n : op == '÷' ? acc / n : n;
                cur = "";
                // E.g. "5÷0=" gives infinity and "0÷0=" gives NaN; both reset acc and op so the
                // next number starts afresh.
                if (Double.isInfinite(acc) || Double.isNaN(acc)) {
                    acc = 0;
                    op = '=';
                    shown = "错误";
                    continue;
                }
                // Whole values drop the ".0": 6÷2 shows "3" and 7÷2 shows "3.5".
                shown = acc == (long) acc ? String.valueOf((long) acc) : String.valueOf(acc);
            }
            op = k;
        }
        return shown;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calculator;
    }

    @Override
    protected void initView() {
        initTopBar("计算器");
        TextView tvResult = findViewById(R.id.tv_result);
        GridLayout grid = findViewById(R.id.grid);
        for (char k : "789÷456×123−C0=+".toCharArray()) {
            Button button = new Button(this);
            button.setText(String.valueOf(k));
            button.setOnClickListener(v -> {
                keys = k == 'C' ? "" : keys + k;
                tvResult.setText(calc(keys));
            });
            // Weight 1 on both specs, with width and height 0, makes the grid share its space
            // equally among the buttons.
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = lp.height = 0;
            grid.addView(button, lp);
        }
    }
}
