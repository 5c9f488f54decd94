// Stands in for LitePal (org.litepal.crud.ClusterQuery): a query built by DataSupport.where(...).
package org.litepal.crud;

import java.util.Arrays;
import java.util.List;

public class ClusterQuery {

    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * Reads the rows of the class's table that match the where clause, the placeholder values
     * being passed as selection arguments.
     */
    public <T> List<T> find(Class<T> modelClass) {
        if (conditions == null || conditions.length == 0) {
            return DataSupport.query(modelClass, null, null);
        }
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        return DataSupport.query(modelClass, conditions[0], args);
    }
}
