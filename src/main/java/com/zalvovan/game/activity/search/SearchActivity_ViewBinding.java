/*
 * Binds eleven views of SearchActivity into its fields by id: the back row and title, the search
 * box and its row, three section rows (lin_history, lin_hot, lin_list), three RecyclerViews and a
 * refresh layout. unbind nulls all eleven. Every lookup is required, so the layout must hold each
 * id with the listed type.
 */
package com.zalvovan.game.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zalvovan.game.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The activity form looks the views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.lin_search = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'lin_search'", LinearLayout.class);
    target.lin_history = Utils.findRequiredViewAsType(source, R.id.lin_history, "field 'lin_history'", LinearLayout.class);
    // Three separate RecyclerViews are bound (recyclerView_history, recyclerView,
    // recyclerView_List); their names differ only in suffix and case, so keep each id matched to
    // its own field.
    target.recyclerView_history = Utils.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'recyclerView_history'", RecyclerView.class);
    target.lin_hot = Utils.findRequiredViewAsType(source, R.id.lin_hot, "field 'lin_hot'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout is looked up as the RefreshLayout interface type, so the view with this
    // id must implement it or the type check throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.lin_list = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'lin_list'", LinearLayout.class);
    target.recyclerView_List = Utils.findRequiredViewAsType(source, R.id.recyclerView_List, "field 'recyclerView_List'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above rather than clear the
    // fields again.
    this.target = null;

    target.ll_back = null;
    target.tv_title = null;
    target.et_search = null;
    target.lin_search = null;
    target.lin_history = null;
    target.recyclerView_history = null;
    target.lin_hot = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.lin_list = null;
    target.recyclerView_List = null;
  }
}
