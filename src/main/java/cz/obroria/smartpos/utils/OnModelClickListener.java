/*
 * Callback told which model item the user clicked.
 */
package cz.obroria.smartpos.utils;

import cz.obroria.smartpos.models.Model;

public interface OnModelClickListener {
    void onModelClick(Model model);
}
