/*
 * Base for background tasks owned by a DeeperExperienceFragment, binding FragmentAsyncTask's
 * fourth type parameter.
 */
package com.velnenor.ui.debug;

abstract class FragmentTask<Params, Progress, Result> extends net.evendanan.pushingpixels.FragmentAsyncTask<Params, Progress, Result, DeeperExperienceFragment> {
    public FragmentTask(DeeperExperienceFragment owner) {
        super(owner);
    }
}
