/*
 * Backs the settings page, which shows the chosen currency, the receipt-by-email switch, the
 * terminal and hardware IDs and the issuer logos, and handles currency choice, TMS reload and
 * logout. The constructor fills the observables from Settings and from
 * TmsConnectionManager.posInfo, then ties the email switch to Settings through a change callback.
 * The currency dialog's three listeners share the selectedIndex field, and the reload and logout
 * actions end by calling switchRoot on the presenter.
 */
package cz.obroria.smartpos.viewmodels;

import android.content.DialogInterface;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.MainActivity;
import cz.obroria.smartpos.R;
import cz.obroria.smartpos.SmartMealPOSPresenter;
import cz.obroria.smartpos.TmsConnectionManager;
import cz.obroria.smartpos.api.model.Card;
import cz.obroria.smartpos.db.DataManager;
import cz.obroria.smartpos.models.IssuerModel;
import cz.obroria.smartpos.settings.Settings;
import cz.obroria.smartpos.utils.AlertUtils;
import cz.obroria.smartpos.utils.ISOCurrency.ISOCurrencyHelper;
import cz.obroria.smartpos.utils.OnAlertConfirmListener;
import cz.obroria.smartterminallibrary.utils.TerminalCurrencies;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import mvvm.ViewModelBase;

public class SettingsViewModel extends SmartMealPOSViewModelBase {

	public ObservableField<String> selectedCurrency = new ObservableField<>();
	public ObservableBoolean sendReceiptsOnEmail = new ObservableBoolean();
	public ObservableField<String> terminalId = new ObservableField<>();
	public ObservableField<String> hwId = new ObservableField<>();
	public Settings settings = Settings.getSharedInstance();
	public final ObservableList<IssuerModel> issuers = new ObservableArrayList<>();
	public final ItemBinding<IssuerModel> issuerView = ItemBinding.of(BR.issuerModel, R.layout.cell_issuer_logo);

	ISOCurrencyHelper currencyHelper = new ISOCurrencyHelper();
	/**
	 * Index into the dialog's currency list, or -1 when nothing is chosen; it is recalculated each
	 * time the dialog opens and updated by the list listener.
	 */
	int selectedIndex;

	public SettingsViewModel(@Nullable ViewModelBase parentViewModel) {
		super(parentViewModel);
		title.set(localize(R.string.page_title_settings));
		iconId.set(R.drawable.ic_settings_black_24dp);

		/* load default currency */
		if (currencyHelper.getCurrencyForISOCode(this.settings.getCurrencyISOCode()) != null) {
			this.selectedCurrency.set(currencyHelper.getCurrencyForISOCode(this.settings.getCurrencyISOCode()).getAlpha());
		}

		// The switch is set before the callback is added below, so loading the stored value does
		// not write it straight back to Settings.
		this.sendReceiptsOnEmail.set(this.settings.getSendReceiptsOnEmail());

		if (TmsConnectionManager.posInfo != null) {
			this.terminalId.set(TmsConnectionManager.posInfo.getTid());
			this.hwId.set(TmsConnectionManager.posInfo.getHwid());
		} else {
			// Without posInfo both fields show fixed English placeholders instead of IDs.
			this.terminalId.set("Terminal ID not set");
			this.hwId.set("HW ID not set");
		}

		this.sendReceiptsOnEmail.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				SettingsViewModel.this.settings.setSendReceiptsOnEmail(((ObservableBoolean) observable).get());
			}
		});

		// The issuer list stays empty when posInfo or its card list is null.
		if (TmsConnectionManager.posInfo != null && TmsConnectionManager.posInfo.getCards() != null) {
			for (Card card : TmsConnectionManager.posInfo.getCards()) {
				issuers.add(new IssuerModel(card.getName(), card.getLogoUrl()));
			}
		}
	}

	public void onCurrencyClicked(View v) {
		selectedIndex = -1;
		// The shown alpha code is matched against the available codes. For example, if it is the
		// second code in the array, selectedIndex becomes 1 and that item is checked when the
		// dialog opens.
		for (int i = 0; i < currencyHelper.getAvailableCurrencyCodes().length; i++) {
			if (currencyHelper.getAvailableCurrencyCodes()[i].equals(this.selectedCurrency.get())) {
				selectedIndex = i;
				break;
			}
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.getInstance());
		builder.setTitle(localize(R.string.settings_currency_select));
		builder.setNegativeButton(localize(R.string.general_cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setPositiveButton(localize(R.string.general_select), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// With nothing chosen, pressing Select changes neither the shown currency nor
				// Settings.
				if (selectedIndex == -1)
					return;

				// The index was picked from getAvailableCurrencyCodes() but is applied to
				// getAvailableCurrencies(), so both must list the currencies in the same order.
				TerminalCurrencies currency = currencyHelper.getAvailableCurrencies().get(selectedIndex);
				if (currency != null) {
					selectedCurrency.set(currency.getAlpha());
					settings.setCurrencyISOCode(currency.getCode());

					dialog.dismiss();

					// The parent view model reloads so that its data reflects the newly stored
					// currency.
					getParentViewModel().reloadData();
				}
			}
		});
		builder.setSingleChoiceItems(currencyHelper.getAvailableCurrencyCodes(), selectedIndex, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				selectedIndex = which;
			}
		});
		builder.show();
	}

	public void onReloadClick(View v) {
		// The TMS-updated flag is cleared and the connection shut down before the root is
		// switched, so the switch happens with both already reset.
		Settings.getSharedInstance().setTmsUpdated(false);
		TmsConnectionManager.deinitialize();
		SmartMealPOSPresenter.getSmartMealPOSPresenter().switchRoot();
	}

	public void onLogout(View v) {
		AlertUtils.showQuestionAlert(context, context.getString(R.string.app_name), context.getString(R.string.logout_question), context.getString(R.string.general_ok), context.getString(R.string.general_cancel), new OnAlertConfirmListener() {
			@Override
			public void onConfirm() {
				// After confirmation the login is cleared and all DataManager data deleted before
				// the root is switched; cancelling leaves everything as it was.
				Settings.getSharedInstance().clearLogin();
				new DataManager().deleteAll();
				SmartMealPOSPresenter.getSmartMealPOSPresenter().switchRoot();
			}
		});
	}

	@Override
	public int getViewId() {
		return R.layout.page_settings;
	}
}
