/*
 * Shows a three-column grid of spirits that matches the text as the user types, searching rarity,
 * category and spirit tables read from local JSON files. initData runs before initView, because
 * the adapter is built with the beans it loads. spiritBeanAll is the full list and stays
 * unchanged. spiritBean is the result list that the adapter shows, and each search refills it in
 * place.
 */
package com.evvenix.pkm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.evvenix.custom.widget.ClearEditText;
import com.evvenix.pkm.R;
import com.evvenix.pkm.bean.RarityBean;
import com.evvenix.pkm.bean.SpiritBean;
import com.evvenix.pkm.ui.adapter.PokedexAdapter;
import com.evvenix.support.component.util.FileUtils;
import com.evvenix.support.component.volley.GameApiClient;
import com.evvenix.ui.BaseActivity;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView searchlistRecycler;
    private PokedexAdapter adapter;
    private ClearEditText search_edittext;
    private RarityBean rarityBean;
    private RarityBean categoryBean;
    private SpiritBean spiritBean;
    /**
     * Full spirit list parsed from disk. It stays null if loading fails, and SearchKeyword then
     * does nothing.
     */
    private SpiritBean spiritBeanAll;
    private ImageView back;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        hiddenAcitonBar();
        initData();
        initView();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);

        searchlistRecycler = (RecyclerView) findViewById(R.id.searchlistRecycler);
        adapter = new PokedexAdapter();
        // The adapter receives spiritBean, the result list, which starts empty, so nothing is
        // shown until the first search.
        adapter.setData(spiritBean, rarityBean, categoryBean);
        searchlistRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        searchlistRecycler.setAdapter(adapter);

        search_edittext = (ClearEditText) findViewById(R.id.search_edittext);
        search_edittext.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SearchKeyword(search_edittext.getText().toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Reads the rarity, category and spirit tables in that order. If any read or parse throws, the
     * exception is printed and the tables that follow it stay null. The search still works only if
     * the spirit table loaded.
     */
    private void initData() {
        spiritBean = new SpiritBean();
        spiritBean.setData(new ArrayList<SpiritBean.Spirit>());
        try {
            String json = FileUtils.getTextFromLocal(this, "guide/tblrarity/total/total.json");
            rarityBean = (RarityBean) GameApiClient.parseJsonObject(json, RarityBean.class);

            json = FileUtils.getTextFromLocal(this, "guide/tblcategory/total/total.json");
            categoryBean = (RarityBean) GameApiClient.parseJsonObject(json, RarityBean.class);

            json = FileUtils.getTextFromLocal(this, "guide/tblspiritinfo/total/total.json");
            spiritBeanAll = (SpiritBean) GameApiClient.parseJsonObject(json, SpiritBean.class);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Fills spiritBean with matches from spiritBeanAll, choosing the field by the last character
     * typed. A trailing digit matches serial_number, anything else matches name, both as
     * case-sensitive substrings. For example, "12" searches serials and "a1" also searches
     * serials. The text is not trimmed, and clearing it keeps the previous results on screen,
     * because that branch makes no change.
     */
    private void SearchKeyword(String tempName) {
        if (spiritBeanAll != null && spiritBeanAll.getData().size() > 0 && !TextUtils.isEmpty(tempName)) {
            spiritBean.getData().clear();
            int len = tempName.length();
            boolean isNum = isNumeric(tempName.substring(len - 1, len));
            if (isNum) {
                for (SpiritBean.Spirit spirit : spiritBeanAll.getData()) {
                    if (spirit.getSerial_number().indexOf(tempName) > -1) {
                        spiritBean.getData().add(spirit);
                    }
                }
            }else {
                for (SpiritBean.Spirit spirit : spiritBeanAll.getData()) {
                    if (spirit.getName().indexOf(tempName) > -1) {
                        spiritBean.getData().add(spirit);
                    }
                }
            }

            adapter.setDataSpirit(spiritBean);

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Whether the string consists only of digits.
     */
    public boolean isNumeric(String str) {
        // An empty string also returns true. Here it is only given one character, so the result
        // depends on whether that character is 0 to 9.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }
}
