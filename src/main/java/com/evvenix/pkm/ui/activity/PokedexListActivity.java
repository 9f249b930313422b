/*
 * Shows a three-column grid of spirits that the user can narrow with three drop-down filters
 * (category, rarity, CP order) and with a keyword search. onCreate starts a SpiritDataAsyncTask,
 * and the grid stays empty until initData receives the loaded beans. Three beans hold the state:
 * spiritBean is the full list, spiritSelectBean is the filtered and sorted list that
 * onSelectItemClick and SelectData rebuild, and spiritSearchBean holds keyword hits. The adapter
 * is pointed at whichever of these should be visible. An empty spiritSelectBean is treated as "no
 * filter active" when leaving search or clearing the keyword.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvenix.custom.widget.ClearEditText;
import com.evvenix.pkm.R;
import com.evvenix.pkm.bean.RarityBean;
import com.evvenix.pkm.bean.SpiritBean;
import com.evvenix.pkm.ui.adapter.PokedexAdapter;
import com.evvenix.pkm.ui.adapter.SelectAdapter;
import com.evvenix.pkm.ui.tool.SpiritDataAsyncTask;
import com.evvenix.support.component.util.ActivityUtils;
import com.evvenix.support.component.util.AndroidApiUtils;
import com.evvenix.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class PokedexListActivity extends BaseActivity implements View.OnClickListener,
        PokedexAdapter.OnRecyclerViewItemClickListener, SelectAdapter.IOnItemClickListener {
    private TextView headerTitle;

    private RelativeLayout pokedexlisSelectLayout;
    private RecyclerView pokedexlistRecycler;

    private RecyclerView departmentRecycler;
    private RecyclerView rarityRecycler;
    private RecyclerView CPRecycler;

    private TextView searchText;
    private SelectAdapter departmentAdapter;
    private SelectAdapter rarityAdapter;
    private SelectAdapter CPAdapter;
    private PokedexAdapter adapter;
    private TextView departmentText;
    private TextView rarityText;
    private TextView CPText;
    private SpiritBean spiritSelectBean;
    private SpiritBean spiritSearchBean;
    private SpiritBean spiritBean;
    private RarityBean rarityBean;
    private RarityBean categoryBean;

    /**
     * CP sort options handed to CPAdapter. initData fills the list, and onSelectItemClick indexes
     * it by position.
     */
    private List<String> cpList = new ArrayList<String>();

    /**
     * "-1" is the id of the "all" entry, so rarity and category start unfiltered. cpName starts at
     * the first cpList option, which keeps the grid in serial-number order.
     */
    private String rarityID = "-1";
    private String categoryID = "-1";
    private String cpName = "默认";

    private ImageView back;
    private RelativeLayout pokedexNoPage;
    private ClearEditText search_edittext;
    private ImageView search;

    private SpiritDataAsyncTask asyncTask;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pokedexlist);
        hiddenAcitonBar();
        initView();

        // Both working beans get empty lists before any data arrives, so later clear() and size()
        // calls never hit a null list.
        spiritSelectBean = new SpiritBean();
        spiritSelectBean.setData(new ArrayList<SpiritBean.Spirit>());
        spiritSearchBean = new SpiritBean();
        spiritSearchBean.setData(new ArrayList<SpiritBean.Spirit>());

        // The task is given this activity through setData. The reference is kept so that initData
        // or onDestroy can cancel it.
        asyncTask = new SpiritDataAsyncTask();
        asyncTask.setData(this);
        asyncTask.execute();

    }

    /**
     * Binds the views and gives each recycler its own adapter and grid width: 5 columns for
     * categories, 4 for rarities, 3 for CP options and 3 for spirits. The adapters stay empty
     * until initData fills them.
     */
    private void initView() {
        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(this);

        departmentText = (TextView)findViewById(R.id.departmentText);
        rarityText = (TextView)findViewById(R.id.rarityText);
        CPText = (TextView)findViewById(R.id.CPText);
        departmentText.setOnClickListener(this);
        rarityText.setOnClickListener(this);
        CPText.setOnClickListener(this);

        headerTitle = (TextView)findViewById(R.id.headerTitle);
        headerTitle.setText("精灵图鉴-掌游宝");

        pokedexlisSelectLayout = (RelativeLayout)findViewById(R.id.pokedexlisSelectLayout);
        pokedexlisSelectLayout.setOnClickListener(this);

        pokedexlistRecycler = (RecyclerView)findViewById(R.id.pokedexlistRecycler);
        departmentRecycler = (RecyclerView)findViewById(R.id.departmentRecycler);
        rarityRecycler = (RecyclerView)findViewById(R.id.rarityRecycler);
        CPRecycler = (RecyclerView)findViewById(R.id.CPRecycler);
        pokedexNoPage = (RelativeLayout)findViewById(R.id.pokedexNoPage);

        departmentRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        rarityRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        CPRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        pokedexlistRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        searchText = (TextView)findViewById(R.id.searchText);
        searchText.setOnClickListener(this);

        departmentAdapter = new SelectAdapter(this);
        departmentAdapter.setOnItemClickListener(this);
        rarityAdapter = new SelectAdapter(this);
        rarityAdapter.setOnItemClickListener(this);
        CPAdapter = new SelectAdapter(this);
        CPAdapter.setOnItemClickListener(this);

        adapter = new PokedexAdapter();

        departmentRecycler.setAdapter(departmentAdapter);
        rarityRecycler.setAdapter(rarityAdapter);
        CPRecycler.setAdapter(CPAdapter);
        pokedexlistRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        search_edittext = (ClearEditText)findViewById(R.id.search_edittext);
        // Every edit, including the setText("") done when leaving search mode, re-runs
        // SearchKeyword with the whole current text.
        search_edittext.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SearchKeyword(search_edittext.getText().toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });
        search = (ImageView)findViewById(R.id.search);
        search.setOnClickListener(this);
    }

    /**
     * Receives the loaded rarity, category and spirit beans and fills the category, rarity and
     * grid adapters from them. The CP options are built here too, so none of the filter lists has
     * entries before this runs.
     */
    public void initData(RarityBean rarityBean, RarityBean categoryBean, SpiritBean spiritBean) {
        this.rarityBean = rarityBean;
        this.categoryBean = categoryBean;
        this.spiritBean = spiritBean;

        departmentAdapter.setDepartment(categoryBean);
        departmentAdapter.notifyDataSetChanged();

        rarityAdapter.setRarity(rarityBean);
        rarityAdapter.notifyDataSetChanged();

        adapter.setData(spiritBean, rarityBean, categoryBean);
        adapter.notifyDataSetChanged();

        // The order of these options must match the position used in onSelectItemClick's CPTYPE
        // case and the string checks in SelectData.
        cpList.add("默认");
        cpList.add("最大cp");
        cpList.add("最小cp");

        CPAdapter.setCptype(cpList);
        CPAdapter.notifyDataSetChanged();

        // Loading is finished, so the task is cancelled and dropped, and onDestroy then has
        // nothing left to cancel.
        if (asyncTask != null) {
            asyncTask.cancel(true);
            asyncTask = null;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            // Enters search mode: closes any open filter panel, hides the header title, the search
            // icon and the filter bar (pokedexlistRlayout), then shows the edit field and opens
            // the keyboard.
            case R.id.search: {
                hideSelectView();
                searchText.setVisibility(View.VISIBLE);
                this.search.setVisibility(View.GONE);
                this.findViewById(R.id.pokedexlistRlayout).setVisibility(View.GONE);
                this.headerTitle.setVisibility(View.GONE);
                search_edittext.setVisibility(View.VISIBLE);
                AndroidApiUtils.showInput(this, search_edittext);
                break;
            }
            // Leaves search mode and puts back the filtered list, or the full list if no filter
            // result exists. Clearing the text afterwards also fires the TextWatcher, which takes
            // the same empty-query path in SearchKeyword.
            case R.id.searchText: {
                this.search.setVisibility(View.VISIBLE);
                searchText.setVisibility(View.GONE);
                this.findViewById(R.id.pokedexlistRlayout).setVisibility(View.VISIBLE);
                if (spiritSelectBean.getData().size() <= 0) {
                    adapter.setDataSpirit(spiritBean);
                }else {
                    adapter.setDataSpirit(spiritSelectBean);
                }

                this.headerTitle.setVisibility(View.VISIBLE);
                search_edittext.setVisibility(View.GONE);
                pokedexNoPage.setVisibility(View.GONE);
                search_edittext.setText("");
                AndroidApiUtils.hideInput(this, search_edittext);
                break;
            }
            case R.id.departmentText: {
                setSelectState(departmentText, departmentRecycler);
                break;
            }

            case R.id.rarityText: {
                setSelectState(rarityText, rarityRecycler);
                break;
            }

            case R.id.CPText: {
                setSelectState(CPText, CPRecycler);
                break;
            }

            // Tapping the dim overlay behind an open filter panel closes it.
            case R.id.pokedexlisSelectLayout: {
                hideSelectView();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Closes the overlay and all three filter panels and resets every filter label to the t_3
     * color. It runs before a filter choice is applied and when search mode starts.
     */
    private void hideSelectView() {
        pokedexlisSelectLayout.setVisibility(View.GONE);
        departmentRecycler.setVisibility(View.GONE);
        rarityRecycler.setVisibility(View.GONE);
        CPRecycler.setVisibility(View.GONE);
        departmentText.setTextColor(getResources().getColor(R.color.t_3));
        rarityText.setTextColor(getResources().getColor(R.color.t_3));
        CPText.setTextColor(getResources().getColor(R.color.t_3));
    }

    /**
     * Toggles one filter panel. If it is already open, only that recycler is hidden. Otherwise the
     * overlay is shown, the other panels are hidden, all labels go back to t_3 and only the tapped
     * label gets t_7, so at most one panel is open at a time.
     */
    private void setSelectState(TextView textView, RecyclerView recyclerView) {
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
        }else {
            pokedexlisSelectLayout.setVisibility(View.VISIBLE);
            departmentRecycler.setVisibility(View.GONE);
            rarityRecycler.setVisibility(View.GONE);
            CPRecycler.setVisibility(View.GONE);
            departmentText.setTextColor(getResources().getColor(R.color.t_3));
            rarityText.setTextColor(getResources().getColor(R.color.t_3));
            CPText.setTextColor(getResources().getColor(R.color.t_3));
            textView.setTextColor(getResources().getColor(R.color.t_7));
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the detail screen for the tapped spirit, passing its id under the key "id".
     */
    @Override public void onItemClick(String spiritid) {
        Bundle bundle = new Bundle();
        bundle.putString("id", spiritid);
        ActivityUtils.next(this, PokedexInfoActivity.class, bundle);
    }

    /**
     * type is SelectAdapter's DEPARTMENT (category), RARITY or CPTYPE (CP order). position indexes
     * the same list that was handed to the matching SelectAdapter.
     */
    @Override public void onSelectItemClick(int position, int type) {
        // Applies one filter change, then rebuilds the grid from all three current settings, so
        // choices made in other panels are kept.
        hideSelectView();
        switch (type) {
            case SelectAdapter.DEPARTMENT: {
                categoryID = categoryBean.getData().get(position).getId();
                // Choosing the "-1" (all) entry puts the generic heading back instead of a
                // category name. The rarity and CP cases do the same for their own labels.
                if ("-1".equals(categoryID)) {
                    departmentText.setText("系别");
                }else {
                    departmentText.setText(categoryBean.getData().get(position).getName());
                }
                break;
            }

            case SelectAdapter.RARITY: {
                rarityID = rarityBean.getData().get(position).getId();
                if ("-1".equals(rarityID)) {
                    rarityText.setText("稀有度");
                }else {
                    rarityText.setText(rarityBean.getData().get(position).getName());
                }
                break;
            }

            case SelectAdapter.CPTYPE: {
                cpName = cpList.get(position);
                if ("默认".equals(cpName)) {
                    CPText.setText("CP值");
                }else {
                    CPText.setText(cpName);
                }
                break;
            }
        }

        // With all three filters at their defaults, the selection is emptied and the full list is
        // shown, which skips the copy-and-sort work in SelectData.
        if ("-1".equals(rarityID) && "-1".equals(categoryID) && "默认".equals(cpName)) {
            spiritSelectBean.getData().clear();
            adapter.setDataSpirit(spiritBean);
            pokedexNoPage.setVisibility(View.GONE);
        }else {
            SelectData();
        }
    }

    /**
     * Copies the spirits that match the rarity and category filters into a scratch bean, then
     * drains it into spiritSelectBean through one of the two sorts, and shows the result or the
     * empty-result page. Nothing changes if the full list is null or empty.
     */
    private void SelectData() {
        if (spiritBean != null && spiritBean.getData().size() > 0) {
            SpiritBean sb = new SpiritBean();
            sb.setData(new ArrayList<SpiritBean.Spirit>());
            // The sorts only append to spiritSelectBean, so it must be emptied first, or the
            // results of the previous filter would stay in front.
            spiritSelectBean.getData().clear();
            for (SpiritBean.Spirit spirit : spiritBean.getData()) {

                if ("-1".equals(rarityID) || rarityID.equals(spirit.getRarity_id())) {
                    if ("-1".equals(categoryID)) {
                        sb.getData().add(spirit);
                    }else {
                        // category_id may list several ids separated by commas, and each piece
                        // must equal categoryID exactly. For example, "3,11" matches category "11"
                        // but not "1". The break adds a spirit at most once.
                        String[] category = spirit.getCategory_id().split(",");
                        for (String s : category) {
                            if (s.equals(categoryID)) {
                                sb.getData().add(spirit);
                                break;
                            }
                        }
                    }
                }
            }

            if ("最大cp".equals(cpName)) {
                getMax(sb, true);
            }else if ("最小cp".equals(cpName)) {
                getMax(sb, false);
            }else {
                // The default CP option orders results by serial number instead of CP.
                getMaxSerial_number(sb);
            }
            adapter.setDataSpirit(spiritSelectBean);

            if (spiritSelectBean.getData().size() <= 0) {
                pokedexNoPage.setVisibility(View.VISIBLE);
            }else {
                pokedexNoPage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Selection sort that empties sb. Each pass moves the highest (max true) or lowest CP left in
     * sb to the end of spiritSelectBean, until sb is empty. A blank CP counts as 0. Strict
     * comparisons keep equal values in their original order. For example, CPs 10, 30, 20 with max
     * true give 30, 20, 10. A CP that is not a number throws NumberFormatException.
     */
    private void getMax(SpiritBean sb, boolean max) {
        while (sb.getData().size() > 0) {
            SpiritBean.Spirit spirit = sb.getData().get(0);
            float cpMax = 0;
            if (!TextUtils.isEmpty(spirit.getCp())) {
                cpMax = Float.parseFloat(spirit.getCp());
            }
            int maxTemp = 0;
            for (int i = 1; i < sb.getData().size(); i++) {
                float cp = 0;
                SpiritBean.Spirit s = sb.getData().get(i);
                if (!TextUtils.isEmpty(s.getCp())) {
                    cp = Float.parseFloat(s.getCp());
                }
                if (cpMax < cp && max) {
                    cpMax = cp;
                    maxTemp = i;
                }else if (!max && cpMax > cp) {
                    cpMax = cp;
                    maxTemp = i;
                }
            }
            spiritSelectBean.getData().add(sb.getData().get(maxTemp));
            sb.getData().remove(maxTemp);
        }
    }

    /**
     * Selection sort that empties sb into spiritSelectBean in ascending serial-number order. A
     * blank serial counts as 0, and a non-numeric serial throws NumberFormatException. maxTemp
     * holds the index of the smallest serial found so far. For example, serials 25, 1, 7 come out
     * as 1, 7, 25. The strict > keeps equal serials in their filtered order.
     */
    private void getMaxSerial_number(SpiritBean sb) {
        while (sb.getData().size() > 0) {
            SpiritBean.Spirit spirit = sb.getData().get(0);
            int minSerial = 0;
            if (!TextUtils.isEmpty(spirit.getSerial_number())) {
                minSerial = Integer.parseInt(spirit.getSerial_number());
            }
            int maxTemp = 0;
            for (int i = 1; i < sb.getData().size(); i++) {
                int serial = 0;
                SpiritBean.Spirit s = sb.getData().get(i);
                if (!TextUtils.isEmpty(s.getSerial_number())) {
                    serial = Integer.parseInt(s.getSerial_number());
                }
                if (minSerial > serial) {
                    minSerial = serial;
                    maxTemp = i;
                }

            }

            spiritSelectBean.getData().add(sb.getData().get(maxTemp));
            sb.getData().remove(maxTemp);
        }
    }

    /**
     * Cancels the load if the activity is destroyed before initData has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (asyncTask != null) {
            asyncTask.cancel(true);
            asyncTask = null;
        }
    }

    /**
     * Filters the full list, not the filtered one, by the trimmed keyword. If the first character
     * is a digit the keyword is matched as a substring of serial_number, otherwise as a substring
     * of name, case-sensitively. For example, "02" matches serials "102" and "020". Results go
     * into spiritSearchBean, and spiritSelectBean is left as it was.
     */
    private void SearchKeyword(String tempName) {
        tempName = tempName.trim();
        if (spiritBean != null && spiritBean.getData().size() > 0 && !TextUtils.isEmpty(tempName) && tempName.length() >= 1) {
            spiritSearchBean.getData().clear();
            boolean isNum = isNumeric(tempName.substring(0, 1));
            if (isNum) {
                for (SpiritBean.Spirit spirit : spiritBean.getData()) {
                    if (spirit.getSerial_number().indexOf(tempName) > -1) {
                        spiritSearchBean.getData().add(spirit);
                    }
                }
            }else {
                for (SpiritBean.Spirit spirit : spiritBean.getData()) {
                    if (spirit.getName().indexOf(tempName) > -1) {
                        spiritSearchBean.getData().add(spirit);
                    }
                }
            }
            adapter.setDataSpirit(spiritSearchBean);
            if (spiritSearchBean.getData().size() <= 0) {
                pokedexNoPage.setVisibility(View.VISIBLE);
            }else {
                pokedexNoPage.setVisibility(View.GONE);
            }
        }else {
            // An empty keyword, or no data yet, puts back the filtered list if it has entries,
            // otherwise the full list, and hides the empty-result page.
            if (spiritSelectBean.getData().size() <= 0) {
                adapter.setDataSpirit(spiritBean);
            }else {
                adapter.setDataSpirit(spiritSelectBean);
            }
            pokedexNoPage.setVisibility(View.GONE);
        }
    }

    /**
     * Whether the string consists only of digits.
     */
    public boolean isNumeric(String str) {
        // Because * also allows zero digits, an empty string returns true. Only ASCII 0 to 9 count
        // as digits.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }
}
