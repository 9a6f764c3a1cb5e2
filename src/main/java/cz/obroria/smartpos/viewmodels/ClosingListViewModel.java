/*
 * Lists every closing stored in the database as a ClosingModel cell, and opens a
 * ClosingDetailViewModel when one is tapped. The constructor sets the title and icon. reloadData
 * rebuilds the bound list from DataManager.getClosings and clears it first, so each reload
 * replaces the list rather than adding to it.
 */
package cz.obroria.smartpos.viewmodels;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.Nullable;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.R;
import cz.obroria.smartpos.db.Closing;
import cz.obroria.smartpos.db.DataManager;
import cz.obroria.smartpos.models.ClosingModel;
import cz.obroria.smartpos.models.Model;
import cz.obroria.smartpos.utils.OnModelClickListener;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import mvvm.Presenter;
import mvvm.ViewModelBase;

public class ClosingListViewModel extends SmartMealPOSViewModelBase {

    /**
     * The cast to ClosingModel holds because closingView binds this listener only to cells of the
     * closings list; the detail page gets this model's parent, not this model, as its parent.
     */
    private OnModelClickListener onClickListener = new OnModelClickListener() {
        @Override
        public void onModelClick(Model closing) {

            // Open closing detail
            Presenter.getRootPresenter().push(new ClosingDetailViewModel(getParentViewModel(), (ClosingModel) closing));
        }
    };

    // Closings
    public final ObservableList<ClosingModel> closings = new ObservableArrayList<>();

    /**
     * The binding variables for the closing cell and its listener, which must match cell_closing.
     */
    public final ItemBinding<ClosingModel> closingView = ItemBinding.<ClosingModel>of(BR.closingModel, R.layout.cell_closing)
            .bindExtra(BR.listener, onClickListener);

    public ClosingListViewModel(@Nullable ViewModelBase parentViewModel) {
        super(parentViewModel);

        this.title.set(localize(R.string.page_title_closings));
        this.iconId.set(R.drawable.ic_archive_black_24dp);
    }

    @Override
    public void reloadData() {
        closings.clear();

        // Get closings from database
        DataManager dataManager = new DataManager();
        // This local list shadows the field, and the loop below writes to the field through this.
        List<Closing> closings = dataManager.getClosings();

        for (Closing closing : closings) {
            this.closings.add(new ClosingModel(closing));
        }
    }

    @Override
    public int getViewId() {
        return R.layout.page_closing_list;
    }
}
