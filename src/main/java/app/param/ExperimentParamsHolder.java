package app.param;

import tv.every.delishkitchen.core.model.abtest.ExperimentParams;

/**
 * Both read and write access. The setter replaces the held experiment parameters.
 */
public interface ExperimentParamsHolder {
   ExperimentParams getExperimentParams();

   void setExperimentParams(ExperimentParams experimentParams);
}
