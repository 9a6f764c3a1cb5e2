/*
 * Runs a TMS update task and shows its progress and outcome on a page without a toolbar. The
 * constructor starts the task at once, and the task reports back through the TmsEvents callbacks.
 * onPostExecute turns the response code into progressText and status, which the enum's helper
 * methods classify for retry and completion. onRetry starts a new task, and onClose switches the
 * presenter's root.
 */
package cz.obroria.smartpos.viewmodels;

import android.databinding.ObservableField;
import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.MainActivity;
import cz.obroria.smartpos.R;
import cz.obroria.smartpos.SmartMealPOSPresenter;
import cz.obroria.smartpos.TmsConnectionManager;
import cz.obroria.smartpos.settings.Settings;
import cz.obroria.smartpos.utils.ISOCurrency.ISOCurrencyHelper;
import cz.obroria.smartterminallibrary.tms.TmsEvents;
import cz.obroria.smartterminallibrary.tms.TmsResponse;
import cz.obroria.smartterminallibrary.tms.TmsUpdateTask;
import cz.obroria.smartterminallibrary.utils.TerminalCurrencies;

import java.util.List;

import mvvm.Dispatcher;
import mvvm.ViewModelBase;

public class TMSUpdateViewModel extends SmartMealPOSViewModelBase implements TmsEvents {
	TmsUpdateTask tmsUpdateTask = null;

	public ObservableField<String> progressText = new ObservableField<>();
	public ObservableField<UpdateTaskState> status = new ObservableField<>(UpdateTaskState.RUNNING);

	public TMSUpdateViewModel(@Nullable ViewModelBase parentViewModel) {
		super(parentViewModel);

		startUpdate();
	}

	@Override
	public void onAppearing() {
		super.onAppearing();
	}

	void startUpdate() {
		doUpdateTask();
	}

	void doUpdateTask() {
		// A new task object is built on every call, so a retry never re-executes the previous one.
		tmsUpdateTask = new TmsUpdateTask(MainActivity.getInstance(), TmsConnectionManager.sharedConnection, this);
		tmsUpdateTask.execute();
		// Status and text are reset to RUNNING and the progress message on each start, replacing
		// any earlier failure shown.
		this.status.set(UpdateTaskState.RUNNING);
		this.progressText.set(localize(R.string.tmsupdate_progress));
	}

	@Override
	public void onProgress(String tag, String message) {
		Dispatcher.runOnUIthread(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	@Override
	public void onPostExecute(TmsResponse response) {
		// Any error code not matched by these cases leaves progressText and status unchanged.
		switch (response.getErrorCodes()) {
			case OK:
				// The updated flag is stored before the currency check. A currency is stored only
				// when exactly one is available; with two or more, the stored choice is left as it
				// was.
				Settings.getSharedInstance().setTmsUpdated(true);
				/* select default currency if there is only one available */
				List<TerminalCurrencies> availableCurrencies = new ISOCurrencyHelper().getAvailableCurrencies();
				if (availableCurrencies != null && availableCurrencies.size() == 1) {
					Settings.getSharedInstance().setCurrencyISOCode(availableCurrencies.get(0).getCode());
				}
				/* the TMS's message (its PRNSRV file) if it sent one */
				this.progressText.set(response.getTmsResponseMessage() != null ? response.getTmsResponseMessage() : localize(R.string.tmsupdate_success));
				this.status.set(UpdateTaskState.OK);
				break;
			case FAILED:
				this.progressText.set(localize(R.string.tmsupdate_failed));
				this.status.set(UpdateTaskState.FAILED);
				break;
			case NOT_CONNECTED:
				this.progressText.set(localize(R.string.tmsupdate_not_connected));
				this.status.set(UpdateTaskState.NOT_CONNECTED);
				break;
		}
	}

	public void onRetry(View v) {
		startUpdate();
	}

	public void onClose(View v) {
		SmartMealPOSPresenter.getSmartMealPOSPresenter().switchRoot();
	}

	public enum UpdateTaskState {
		RUNNING,
		OK,
		NOT_CONNECTED,
		FAILED;

		/**
		 * Retry is allowed only after FAILED or NOT_CONNECTED, not while RUNNING or after OK.
		 */
		public static boolean allowRetry(UpdateTaskState value) {
			return value == UpdateTaskState.FAILED || value == UpdateTaskState.NOT_CONNECTED;
		}

		public static boolean isFinal(UpdateTaskState value) {
			// Only OK counts as final; both failure states allow another attempt.
			return value == UpdateTaskState.OK;
		}
	}

	@Override
	public int getViewId() {
		return R.layout.page_tms_update;
	}

	@Override
	public boolean hasToolbar() {
		return false;
	}
}
