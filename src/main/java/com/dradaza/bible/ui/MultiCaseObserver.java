/*
 * Routes LiveData emissions to one of eight screen handlers, chosen by the constructor that built
 * the observer. Each constructor fixes type and stores the owning screen in actor. onChanged casts
 * actor back to that screen, and casts the emitted value to what that case expects: an encourage
 * model, a loading flag, a devotion list, a voice list or a plan list. Every case works directly
 * on the host's bound views and adapters, so the observer must only receive values while those
 * bindings exist.
 */
package com.dradaza.bible.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activityresult.AgeDialogCancelListener;
import app.ui.VoiceHomeAdapter;
import app.databinding.BaseCardListBinding;
import app.databinding.EncourageBinding;
import util.ColorUtils;
import util.DensityUtils;
import util.ScreenUtils;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.entity.EncourageModel;
import com.dradaza.bible.entity.HomeDevotionBean;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.ui.base.MVVMCommonActivity;
import com.dradaza.bible.ui.base.MVVMCommonFragment;
import com.dradaza.bible.ui.home.v4.HomeDevotionsPartFragment;
import com.dradaza.bible.ui.home.v4.HomePlanPartFragment;
import com.dradaza.bible.ui.home.v4.HomeVoicePartFragment;
import com.dradaza.bible.ui.plan.PlanListFragment;
import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.Utils;

import planlist.PlanFinishedCountObserver;

import home.DevotionAdapter;
import home.DevotionItemDecoration;
import home.PlanObserver;
import home.VoiceItemClickListener;

import java.util.ArrayList;
import java.util.List;

public final class MultiCaseObserver implements Observer {
	/**
	 * Set only by the constructors. Values 0 to 6 select the matching case and 7 falls through to
	 * default, so actor's runtime class always matches the cast in its case.
	 */
	public final int type;
    public final Object actor;

    @Override
    public final void onChanged(Object object) {
    	switch (type) {
    		case 0:
    			MVVMCommonActivity host0 = (EncourageActivity) this.actor;
		        EncourageModel model = (EncourageModel) object;
		        ((EncourageBinding) host0.binding).setModel(model);
    			break;
    			
    		case 1:
				MVVMCommonActivity host1 = (MVVMCommonActivity) this.actor;
        		Boolean bool = (Boolean) object;
		        if(bool) {
        			host1.showLoading();
        		} else {
        			host1.showContent();
        		}
    			break;
    			
    		case 2 :
    			MVVMCommonFragment host2 = (MVVMCommonFragment) this.actor;
        		Boolean bool1 = (Boolean) object;
        		// True swaps the content frame for the loading container and spins the image;
        		// false restores the frame and stops the spin.
        		if(bool1) {
	        		host2.binding.frame.setVisibility(View.INVISIBLE);
	        		host2.binding.frameContainer.setVisibility(View.VISIBLE);
			        // One full turn around the view's centre every 2000 ms at constant speed,
			        // repeating forever and starting 10 ms late.
			        RotateAnimation rotateAnimation = new RotateAnimation(
		                    0, 360f,
		                    Animation.RELATIVE_TO_SELF, 0.5f,
		                    Animation.RELATIVE_TO_SELF, 0.5f);
			        rotateAnimation.setInterpolator(new LinearInterpolator());
			        rotateAnimation.setDuration(2000);
			        rotateAnimation.setRepeatCount(Animation.INFINITE);
			        rotateAnimation.setFillAfter(true);
			        rotateAnimation.setStartOffset(10);
			        host2.binding.imageView.setAnimation(rotateAnimation);
        		} else {
	        		host2.binding.frame.setVisibility(View.VISIBLE);
	        		host2.binding.frameContainer.setVisibility(View.GONE);
			        // Any running animation is cancelled before it is cleared, so it stops instead
			        // of only being detached.
			        Animation animation = host2.binding.imageView.getAnimation();
			        if (animation != null) {
			            animation.cancel();
			        }
			        host2.binding.imageView.clearAnimation();
        		}
    			break;
    			
    		case 3:
    			HomeDevotionsPartFragment host3 = (HomeDevotionsPartFragment) this.actor;
    			ArrayList<HomeDevotionBean> homeDevotionBeans = (ArrayList<HomeDevotionBean>) object;
    			host3.binding.recyclerView.setVisibility(View.VISIBLE);
        		host3.binding.loadingView.setVisibility(View.GONE);
		        // Delay so the task lands on the next 800 ms boundary after lastRefreshTime. For
		        // example, 300 ms elapsed gives 500, and 2000 ms elapsed gives 800 − 2000 % 800 =
		        // 400. Exactly 800, or a negative gap when the clock went back, gives 0.
		        long j1 = 0;
		        long j2 = 800;
		        if (System.currentTimeMillis() - host3.lastRefreshTime < 0
		                || System.currentTimeMillis() - host3.lastRefreshTime >= j2) {
		            if (System.currentTimeMillis() - host3.lastRefreshTime > j2) {
		                j1 = j2 - (System.currentTimeMillis() - host3.lastRefreshTime) % j2;
		            }
		        } else {
		            j1 = j2 - (System.currentTimeMillis() - host3.lastRefreshTime);
		        }
		        host3.handler.postDelayed(new androidx.appcompat.widget.OwnerTask(host3), j1);

		        List topicBeans = new ArrayList();
		        // At most the first three devotions are shown, and fewer when the list is shorter.
		        for (int i6 = 0; i6 < homeDevotionBeans.size() && i6 < 3; i6++) {
		            topicBeans.add(homeDevotionBeans.get(i6));
		        }
		        // A fresh adapter is built on every emission, so items from an earlier list never
		        // linger.
		        host3.adapter = new DevotionAdapter(host3, R.layout.item_home_devotion_part_item);
		        host3.binding.recyclerView.setAdapter(host3.adapter);
		        // The decoration at index 0 is dropped before a new one is added, so repeated
		        // emissions don't stack spacing.
		        if (host3.binding.recyclerView.getItemDecorationCount() > 0) {
		            host3.binding.recyclerView.removeItemDecorationAt(0);
		        }
		        host3.binding.recyclerView.addItemDecoration(new DevotionItemDecoration(host3));
		        host3.adapter.addData(topicBeans);
		        host3.adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.OwnerListener(host3));
    			break;
    			
    		case 4 :
		        PlanObserver host4 = (PlanObserver) this.actor;
		        ArrayList<PlanBean> plans = (ArrayList<PlanBean>) object;
		        // Shown first, then hidden again just below when the list is null or empty.
		        host4.fragment.binding.getRoot().setVisibility(View.VISIBLE);
		        HomePlanPartFragment fragment2 = host4.fragment;
		        if (plans == null || plans.size() == 0) {
		            fragment2.binding.getRoot().setVisibility(View.GONE);
		        } else {

		            // The pages are rebuilt from scratch on each emission, so old pages don't
		            // accumulate.
		            fragment2.binding.planContainer.removeAllViews();

		            // Builds two pages of up to three plans. With 5 plans the first page gets 0–2
		            // and the second 3–4. With 8, the second page is capped at 3–5, so plans past
		            // six are not shown. With 3 or fewer, the second page gets no list.
		            for (int i4 = 0; i4 < 2; i4++) {
		                BaseCardListBinding baseCardListBinding = DataBindingUtil.inflate(
		                        LayoutInflater.from(fragment2.getContext()),
		                        R.layout.fragment_home_plan_part_page_layout,
		                        null, false);
		                if (i4 == 0) {
		                    if (plans.size() >= 3) {
		                        fragment2.setupPlanList(baseCardListBinding.recyclerView, plans.subList(0, 3));
		                    } else {
		                        fragment2.setupPlanList(baseCardListBinding.recyclerView, plans);
		                    }
		                } else {
		                    if (plans.size() > 3 && plans.size() <= 6) {
		                        fragment2.setupPlanList(baseCardListBinding.recyclerView, plans.subList(3, plans.size()));
		                    } else if (plans.size() > 6) {
		                        fragment2.setupPlanList(baseCardListBinding.recyclerView, plans.subList(3, 6));
		                    }
		                }
		                RecyclerView.Adapter adapter = baseCardListBinding.recyclerView.getAdapter();

		                // A page is added only if its list has items, which keeps an unfilled
		                // second page out. Each page is the screen width minus 40 dp wide.
		                if (adapter != null && adapter.getItemCount() > 0) {
		                    fragment2.binding.planContainer.addView(baseCardListBinding.getRoot(),
		                            ScreenUtils.getScreenWidth() - DensityUtils.dp2px(40.0F),
		                            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		                }

		                if (Utils.getCurrentMode() == 1) {
		                    baseCardListBinding.cardView.setCardBackgroundColor(ColorUtils.getColor(R.color.color_bg_container));
		                } else {
		                    baseCardListBinding.cardView.setCardBackgroundColor(ColorUtils.getColor(R.color.color_bg_container_dark));
		                }

		            }
        		}
    			break;
    			
    		case 5:
    			HomeVoicePartFragment host5 = (HomeVoicePartFragment) this.actor;
		        ArrayList voices = (ArrayList) object;
		        host5.binding.getRoot().setVisibility(View.VISIBLE);
		        // The adapter is recreated on each emission with image loading turned off, then
		        // filled from the new list.
		        host5.audioHelper = new VoiceHomeAdapter(host5.baseActivity);
		        host5.audioHelper.loadImages = false;
		        host5.binding.recyclerView.setAdapter(host5.audioHelper);
		        host5.binding.recyclerView.setLayoutManager(
		                new LinearLayoutManager(host5.baseActivity, LinearLayoutManager.HORIZONTAL, false));

		        //decoration
		        if (host5.binding.recyclerView.getItemDecorationCount() == 0) {
		            // Added only when none exists, so repeated emissions keep a single spacing
		            // decoration.
		            host5.binding.recyclerView.addItemDecoration(host5.new SpacingDecoration());
		        }

		        host5.audioHelper.addAll(voices);
		        host5.audioHelper.setOnItemClickListener(new VoiceItemClickListener(host5));
    			break;
    			
    		case 6:
    			PlanListFragment host6 = (PlanListFragment) this.actor;
		        ArrayList<PlanBean> planBeans = (ArrayList<PlanBean>) object;
		        // Emissions that arrive while the fragment has no activity are ignored.
		        if (host6.getActivity() == null) {
		            return;
		        }
		        // A null or empty list shows the empty container, whose text gets a click
		        // listener. Otherwise the adapter's data is replaced wholesale, not merged.
		        if (planBeans == null || planBeans.size() == 0) {
		            host6.binding4.listView.setVisibility(View.GONE);
		            host6.binding4.container.setVisibility(View.VISIBLE);
		            host6.binding4.emptyText.setOnClickListener(new AgeDialogCancelListener(host6));
		        } else {
		            host6.binding4.listView.setVisibility(View.VISIBLE);
		            host6.binding4.container.setVisibility(View.GONE);
		            host6.planAdapter.getData().clear();
		            host6.planAdapter.addData(planBeans);
		            // The follow-up task runs on the main thread 500 ms after the list is filled.
		            TaskService.getInstance().runInMainThreadDelay(new androidx.appcompat.widget.OwnerTask(host6), 500);
		        }
    			break;
    			
    		default:
    			PlanListMainNewFragment host7 = (PlanListMainNewFragment) this.actor;
		        ArrayList<PlanBean> planBeans1 = (ArrayList<PlanBean>) object;
		        if (host7.getActivity() == null) {
		            return;
		        }
		        // A null or empty list only ends the loading state; plans and every view are left
		        // as they were.
		        if (planBeans1 == null || planBeans1.size() == 0) {
		            host7.updateLoadingState(false);
		            return;
		        }

		        // Finished plans go into host7.plans, which is cleared first; unfinished ones
		        // collect in this local list.
		        ArrayList<PlanBean> arrayList = new ArrayList<>();

		        host7.plans.clear();

		        for (PlanBean planBean : planBeans1) {
		            if(planBean.isFinishRead()) {
		                host7.plans.add(planBean);
		            } else {
		                arrayList.add(planBean);
		            }
		        }

				// Each unfinished plan queries its total part count. The result goes to a
				// PlanFinishedCountObserver bound to that plan.
				for (PlanBean planBean : arrayList) {
		            PlanDbManager.getInstance().getTotalPartCount(planBean.getPlanId()).subscribe(new PlanFinishedCountObserver(host7, planBean));
		        }

		        // After a fixed 600 ms the unfinished list is passed to the main-thread task.
		        // Nothing here waits for the count queries above to finish.
		        TaskService.getInstance().runInMainThreadDelay(new androidx.constraintlayout.motion.widget.MultiCaseRunnable(host7, arrayList), 600);
    			break;
    	}
    }
    
    /**
     * The most specific overload wins. An EncourageActivity, which is also an MVVMCommonActivity,
     * gets type 0 unless it is cast to MVVMCommonActivity, which gives type 1.
     */
    public MultiCaseObserver(EncourageActivity encourageActivity) {
    	this.type = 0;
    	this.actor = encourageActivity;
    }
    
    public MultiCaseObserver(MVVMCommonActivity mvvmCommonActivity) {
    	this.type = 1;
    	this.actor = mvvmCommonActivity;
    }
    
    public MultiCaseObserver(MVVMCommonFragment mvvmCommonFragment) {
    	this.type = 2;
    	this.actor = mvvmCommonFragment;
    }
    
    public MultiCaseObserver(HomeDevotionsPartFragment homeDevotionsPartFragment) {
    	this.type = 3;
    	this.actor = homeDevotionsPartFragment;
    }
    
    public MultiCaseObserver(HomeVoicePartFragment homeVoicePartFragment) {
    	this.type = 5;
    	this.actor = homeVoicePartFragment;
    }
    
    public MultiCaseObserver(PlanListFragment planListFragment) {
    	this.type = 6;
    	this.actor = planListFragment;
    }
    
    public MultiCaseObserver(PlanListMainNewFragment planListMainNewFragment) {
    	// Type 7 has no case label and is handled by the default branch.
    	this.type = 7;
    	this.actor = planListMainNewFragment;
    }
    
    /**
     * Emissions through a PlanObserver reach case 4, which draws into that observer's fragment.
     */
    public MultiCaseObserver(PlanObserver planObserver) {
    	this.type = 4;
    	this.actor = planObserver;
    }
}
