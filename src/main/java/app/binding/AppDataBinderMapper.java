/*
 * Data-binding mapper that creates no bindings of its own: both getDataBinder overloads return
 * null once an optional tag check passes. collectDependencies names the library's base-adapter
 * mapper as its single dependency. Its name and layout tables are static and almost empty, so
 * convertBrIdToString knows only id 0 and getLayoutId returns 0 for any tag the map lacks.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    public static class BindingNameMap {
        public static final SparseArray<String> nameById = new SparseArray<>(1);

        static {
            // Id 0 is the only entry and maps to "_all". Any other id makes convertBrIdToString
            // return null.
            nameById.put(0, "_all");
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> idByName = new HashMap<>(0);
    }

    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);


    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> mappers = new ArrayList<>(1);
        mappers.add(new DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int brId) {
        return BindingNameMap.nameById.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        // The map is declared empty, so get returns its default of 0 and this check does not
        // throw. The method returns null either way.
        if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // Only the first view's tag is checked. A null or empty array skips the check and still
        // returns null.
        if (views != null && views.length != 0 && tagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.idByName.get(tag);
        // A tag missing from the map gives 0, the same value a null tag gives.
        return tmpVal == null ? 0 : tmpVal;
    }

}
