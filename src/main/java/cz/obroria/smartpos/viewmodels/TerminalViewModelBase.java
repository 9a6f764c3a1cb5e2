/*
 * Drives one card payment screen. The constructor stores the transaction and starts terminal setup
 * on a background task. When the adapter reports ready, the subclass's startTransaction runs. The
 * terminal library then calls back through the TerminalEvents and AuthorizationEvent methods,
 * which turn LED, display and result events into the observable state, display, ledState and
 * transactionMessage fields that the layout binds to. Subclasses decide how a transaction starts
 * and how a successful result is stored. The terminal is released when the page disappears, and
 * retry restarts the transaction on the existing terminal without creating a new one.
 */
package cz.obroria.smartpos.viewmodels;

import android.databinding.ObservableField;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.MainActivity;
import cz.obroria.smartpos.R;
import cz.obroria.smartpos.models.TransactionModel;
import cz.obroria.smartpos.settings.Settings;
import cz.obroria.smartpos.utils.AlertUtils;
import cz.obroria.smartpos.utils.OnAlertConfirmListener;
import cz.obroria.smartpos.utils.PaymentState;
import cz.obroria.smartterminallibrary.auth.AuthorizationEvent;
import cz.obroria.smartterminallibrary.auth.TransactionResult;
import cz.obroria.smartterminallibrary.devices.BeeperState;
import cz.obroria.smartterminallibrary.devices.LedState;
import cz.obroria.smartterminallibrary.devices.Terminal;
import cz.obroria.smartterminallibrary.devices.TerminalEvents;
import cz.obroria.smartterminallibrary.printer.PrintedLine;
import cz.obroria.terminal.mnsp.Mnsp;

import mvvm.Dispatcher;
import mvvm.Presenter;
import mvvm.ViewModelBase;
import mvvm.utils.TerminalTextEnum;

/**
 * Base ViewModel for terminal type operations.
 */
public abstract class TerminalViewModelBase extends SmartMealPOSViewModelBase implements TerminalEvents, AuthorizationEvent {


    /**
     * Starts as INITIALIZING. Adapter setup, onConnected, blink and onPostExecute move it forward,
     * and onRetry sets it back.
     */
    public ObservableField<PaymentState> state = new ObservableField<>(PaymentState.INITIALIZING);
    public ObservableField<TransactionModel> transaction = new ObservableField<>();
    public ObservableField<String> transactionMessage = new ObservableField<>();

    /**
     * Shows a progress text until the adapter task finishes. After that it is cleared, then filled
     * from terminal display codes.
     */
    public ObservableField<String> display = new ObservableField<>(localize(R.string.tmsupdate_progress));
    public ObservableField<LedState> ledState = new ObservableField<>();

    /**
     * Stays null until the background task creates it, so destroyTerminal checks for null in case
     * the page goes away before setup finishes.
     */
    protected Terminal terminal = null;

    public TerminalViewModelBase(@Nullable ViewModelBase parentViewModel, TransactionModel model) {
        super(parentViewModel);
        transaction.set(model);

        initTerminal();
    }

    void initTerminal() {
        // Terminal adapter is initialized on a background thread
        AsyncTask<Void, Void, Integer> task = new AsyncTask<Void, Void, Integer>() {

            @Override
            protected Integer doInBackground(Void... args) {
                terminal = new Terminal(MainActivity.getInstance(), TerminalViewModelBase.this);
                return terminal.initAdapter();
            }

            @Override
            protected void onPostExecute(Integer result) {
                // Cleared for every result code. For codes other than 0 and 1 nothing else
                // changes, and state stays INITIALIZING.
                display.set(null);

                // 0 = adapter ready, 1 = no NFC adapter
                if (result == 0) {
                    doStartTransaction();
                } else if (result == 1) {
                    state.set(PaymentState.FAILED_NO_NFC);
                }
            }
        };
        task.execute();
    }

    private void doStartTransaction() {
        // Clears the message from any earlier attempt so a retry does not show the previous
        // response text.
        transactionMessage.set(null);
        startTransaction();
    }

    void destroyTerminal() {
        if (terminal != null) {
            terminal.onDestroy();
        }
    }

    @Override
    public void onDisappearing() {
        super.onDisappearing();
        destroyTerminal();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // In a terminal state, as PaymentState.isTerminalState decides it, the press is not
        // consumed. Otherwise it is consumed, and the user must confirm before the page is popped.
        if (PaymentState.isTerminalState(state.get())) {
            return false;
        }

        AlertUtils.showQuestionAlert(Presenter.getRootPresenter().getContext(),
                localize(R.string.app_name),
                localize(R.string.cancel_transaction_question_message),
                localize(R.string.general_yes),
                localize(R.string.general_no),
                new OnAlertConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Presenter.getRootPresenter().pop();
                    }
                }
        );

        return true;
    }

    @Override
    public void onConnected(Boolean connected) {
        // Only a lost connection is reported; a successful connection leaves state unchanged.
        if (!connected) {
            state.set(PaymentState.FAILED_NOT_CONNECTED);
        }
    }

    @Override
    public void onReceive(Mnsp mnsp) {

    }

    @Override
    public void print(PrintedLine printedLine) {

    }

    @Override
    public void onPostExecute(TransactionResult transactionResult) {
        // A null result and a result whose response code is not OK both end in FAILED_TRANSACTION.
        if (transactionResult != null && transactionResult.isResponseCodeOk()) {

            storeTransactionResult(transactionResult);
            state.set(PaymentState.SUCCESS);

            // Force to reload transactions
            getParentViewModel().reloadData();
            // An email receipt is requested only after success and only when the stored setting is
            // on, using the transaction held in the field.
            if (Settings.getSharedInstance().getSendReceiptsOnEmail()) {
                requestSendTransactionEmail(transaction.get());
            }

        } else {

            state.set(PaymentState.FAILED_TRANSACTION);
        }

        // The response message is shown for both success and failure, but only when a result
        // object exists.
        if (transactionResult != null) {
            transactionMessage.set(transactionResult.getResponseMessage());
        }
    }

    @Override
    public void displayLogo() {

    }

    @Override
    public void display(final int textCode) {

        // The field is set through the dispatcher so the update happens on the UI thread whatever
        // thread the terminal calls from. TerminalTextEnum maps the numeric code to a text
        // resource.
        Dispatcher.runOnUIthread(new Runnable() {
            @Override
            public void run() {
                display.set(localize(TerminalTextEnum.getById(textCode).getTextId()));
            }
        });

    }

    @Override
    public void beeper(BeeperState beeperState) {
        terminal.playDefaultBeeper(beeperState);
    }

    @Override
    public void blink(LedState ledState) {
        this.ledState.set(ledState);

        // LEDS_DONE moves to ONLINE_OPERATION and LEDS_READY to CARD_READ; any other LED state
        // only updates ledState.
        if (LedState.LEDS_DONE == ledState) {
            state.set(PaymentState.ONLINE_OPERATION);

        } else if (LedState.LEDS_READY == ledState) {

            state.set(PaymentState.CARD_READ);
        }
    }

    @Override
    public void log(String tag, String msg) {
        // The tag is dropped; only the message is logged, at debug level.
        getLogger().debug(msg);
    }

    protected abstract void startTransaction();

    protected abstract void storeTransactionResult(TransactionResult transactionResult);

    public void onRetry(View view) {
        // Resets state before restarting so the view leaves its failure display. The terminal and
        // its adapter are reused as they are.
        state.set(PaymentState.INITIALIZING);
        doStartTransaction();
    }

    public void onClose(View view) {
        Presenter.getRootPresenter().pop();
    }
}
