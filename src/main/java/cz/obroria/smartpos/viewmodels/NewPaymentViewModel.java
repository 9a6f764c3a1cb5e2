/*
 * Runs the new-payment form, whose amount, variable symbol and note fields are bound to observable
 * strings. On confirm the code checks, in order, that TMS cards exist, that the amount parses to a
 * positive number of hundredths, and that NFC is enabled. Only then does it build a Transaction
 * with the current date and the Settings currency, push the payment process page and clear the
 * form. reloadData shows that currency's alphabetic code, and two binding adapters apply the input
 * filter and the error text to the views.
 */
package cz.obroria.smartpos.viewmodels;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import cz.obroria.smartpos.R;
import cz.obroria.smartpos.TmsConnectionManager;
import cz.obroria.smartpos.db.Transaction;
import cz.obroria.smartpos.models.TransactionModel;
import cz.obroria.smartpos.settings.Settings;
import cz.obroria.smartpos.utils.AlertUtils;
import cz.obroria.smartpos.utils.DecimalDigitsInputFilter;
import cz.obroria.smartpos.utils.ISOCurrency.ISOCurrencyHelper;
import cz.obroria.smartpos.utils.OnAlertConfirmListener;
import cz.obroria.smartpos.utils.StringUtils;
import cz.obroria.smartterminallibrary.utils.TerminalCurrencies;

import java.math.BigDecimal;
import java.util.Date;

import mvvm.Presenter;
import mvvm.ViewModelBase;

public class NewPaymentViewModel extends SmartMealPOSViewModelBase {

    // Input fields values
    public ObservableField<String> amount = new ObservableField<>();
    public ObservableField<String> variableSymbol = new ObservableField<>();
    public ObservableField<String> note = new ObservableField<>();

    // Error messages
    public ObservableField<String> amountErrorText = new ObservableField<>();
    public ObservableField<String> variableSymbolErrorText = new ObservableField<>();

    // Currency InputFilter for amount
    public ObservableField<InputFilter> currencyFilter = new ObservableField<>();
    public ObservableField<String> currency = new ObservableField<>();

    // Settings
    public Settings settings = Settings.getSharedInstance();

    // Converted amount
    int amountParsed;


    public NewPaymentViewModel(@Nullable ViewModelBase parentViewModel) {
        super(parentViewModel);

        this.title.set(localize(R.string.page_title_new_payment));
        this.iconId.set(R.drawable.ic_payment_black_24dp);

        // This filter reaches the amount EditText through the textwatcher binding adapter below.
        this.currencyFilter.set(new DecimalDigitsInputFilter(7, 2));
    }

    @Override
    public void onAppearing() {
        super.onAppearing();
    }

    @Override
    public void reloadData() {
        super.reloadData();

        ISOCurrencyHelper isoCurrencyHelper = new ISOCurrencyHelper();
        // If the configured ISO code is not among the terminal's currencies, the helper returns
        // null and the currency field keeps its previous value.
        TerminalCurrencies currency = isoCurrencyHelper.getCurrencyForISOCode(settings.getCurrencyISOCode());

        if (currency != null) {
            this.currency.set(currency.getAlpha());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onConfirmClick(View view) {
        // Without cards from the TMS no payment starts, and the user only sees an alert.
        if (!TmsConnectionManager.hasCards()){
            AlertUtils.showSimpleAlert(this.context,
                    localize(R.string.payment_nocards_title),
                    localize(R.string.payment_nocards_message),
                    localize(R.string.general_ok));
            return;
        }

        // Check inputs and NFC settings
        if (validateValues() && checkNFCEnabled()) {

            // Create transaction
            Transaction transaction = new Transaction();
            transaction.setAmount(amountParsed);
            transaction.setDate(new Date());
            transaction.setCurrency(settings.getCurrencyISOCode());

            // Optional invoice number
            transaction.setInvoiceNumber(variableSymbol.get());

            // Optional description
            transaction.setDescription(note.get());

            // Navigate to new screen with payment for transaction
            Presenter.getRootPresenter().push(new PaymentProcessViewModel(getParentViewModel(), new TransactionModel(transaction)));


            // Clear form
            clearFormValues();
        }
    }

    boolean checkNFCEnabled() {
        NfcManager manager = (NfcManager) Presenter.getRootPresenter().getContext().getSystemService(Context.NFC_SERVICE);
        NfcAdapter adapter = manager.getDefaultAdapter();

        // A device without NFC has a null adapter and gets the same prompt as one with NFC turned
        // off.
        if (adapter != null && adapter.isEnabled()) {
            return true;
        } else {
            AlertUtils.showQuestionAlert(Presenter.getRootPresenter().getContext(), localize(R.string.app_name), localize(R.string.nfc_not_enabled), localize(R.string.nfc_show_settings), localize(R.string.general_cancel), new OnAlertConfirmListener() {
                @Override
                public void onConfirm() {
                    startNfcSettingsActivity();
                }
            });

            // Returns false at once; the settings screen opens only if the user confirms, and the
            // payment must then be confirmed again.
            return false;
        }
    }

    private void startNfcSettingsActivity() {
        try {
            Presenter.getRootPresenter().getContext().startActivity(new Intent(android.provider.Settings.ACTION_NFC_SETTINGS));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private boolean validateValues() {
        // Errors are reset first, so a field fixed since the last attempt loses its message.
        this.amountErrorText.set(null);
        this.variableSymbolErrorText.set(null);

        boolean valid = true;
        // Check if amount is set
        if (StringUtils.isNullOrWhitespace(amount.get())) {
            this.amountErrorText.set(localize(R.string.newpayment_error_amount_empty));
            valid = false;
        } else {

            // Try convert amount to number
            try {
                // BigDecimal parses the text exactly: "12.5" times 100 is 1250.0, which intValue
                // turns into 1250, while text such as "12,5" throws NumberFormatException.
                BigDecimal decimal = new BigDecimal(amount.get());
                decimal = decimal.multiply(new BigDecimal(100));
                // intValue truncates any third decimal, so "0.009" becomes 0 and is rejected
                // below.
                amountParsed = decimal.intValue();

                // Check if amount is positive
                if (amountParsed <= 0) {
                    // Zero and negative amounts such as "0" or "-3" end up here.
                    this.amountErrorText.set(localize(R.string.newpayment_error_amount_invalid));
                    valid = false;
                }
            } catch (NumberFormatException e) {
                this.amountErrorText.set(localize(R.string.newpayment_error_amount_invalid));
                valid = false;
            }
        }

        return valid;
    }

    private void clearFormValues() {
        this.amount.set(null);
        this.note.set(null);
        this.variableSymbol.set(null);
    }

    @BindingAdapter(value = "textwatcher")
    public static void setCurrencyWatcher(EditText editText, InputFilter currencyWatcher) {
        // Replaces any filters the EditText already had with this single one.
        editText.setFilters(new InputFilter[]{currencyWatcher});
    }

    @BindingAdapter("errorText")
    public static void setErrorMessage(TextInputLayout textInputLayout, String errorMessage) {
        // A null message turns the error off, so setting amountErrorText to null hides the error.
        textInputLayout.setErrorEnabled(errorMessage != null);
        textInputLayout.setError(errorMessage);
    }

    @Override
    public int getViewId() {
        return R.layout.page_new_payment;
    }
}
