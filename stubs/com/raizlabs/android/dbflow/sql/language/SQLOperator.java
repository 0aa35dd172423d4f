// Stand-in for DBFlow 4 (not served): a condition that writes itself with ? placeholders and collects its arguments.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query, List<String> args);
}
