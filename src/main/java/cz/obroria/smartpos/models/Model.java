/*
 * Common base for the view models, giving them BaseObservable's change notification for data
 * binding.
 */
package cz.obroria.smartpos.models;

import android.databinding.BaseObservable;

public class Model extends BaseObservable {

    public Model() {
        super();
    }
}
