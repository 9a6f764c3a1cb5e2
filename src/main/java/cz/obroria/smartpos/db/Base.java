/*
 * Adds timestamps and save notification to Sugar ORM records. The constructor stamps the creation
 * time, and each save stamps the modification time, writes the row, then tells every registered
 * listener.
 */
package cz.obroria.smartpos.db;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.util.ArrayList;
import java.util.Date;

public class Base extends SugarRecord{
    private Date cTime;
    private Date mTime;

    @Ignore
    private ArrayList<IBaseChangedListener> listeners = new ArrayList<>();

    public Base() {
        cTime = new Date();
    }

    @Override
    public long save(){
        mTime = new Date();
        long id = super.save();

        for(IBaseChangedListener listener : listeners) {
            listener.onSaved();
        }

        return id;
    }

    public Date getCreationTime() {
        return cTime;
    }

    public Date getLastModificationTime() {
        return mTime;
    }

    public interface IBaseChangedListener {
        void onSaved();
    }

    public void addChangedListener(IBaseChangedListener listener) {
        listeners.add(listener);
    }

    public void removeChangedListener(IBaseChangedListener listener) {
        listeners.remove(listener);
    }
}
