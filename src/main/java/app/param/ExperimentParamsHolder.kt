/*
 * Holds optional experiment parameters, readable and replaceable by callers.
 */
package app.param

import tv.every.delishkitchen.core.model.abtest.ExperimentParams

interface ExperimentParamsHolder {
    var experimentParams: ExperimentParams?
}
