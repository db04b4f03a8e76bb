/*
 * Maps data binding layout resource ids to concrete ViewDataBinding classes. A static
 * SparseIntArray turns each of ten R.layout ids into an internal constant from 1 to 10.
 * getDataBinder looks up that constant, reads the root view's tag and builds the binding class
 * whose expected tag string matches. A missing tag or an unexpected tag throws an exception. An
 * unregistered layout id maps to 0, so the method returns null and leaves that layout to other
 * mappers, such as the base adapters mapper that collectDependencies returns.
 */
package net.dorbetix.scoping;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import app.databinding.DetailsBindingLandImpl;
import app.databinding.DetailsBindingImpl;
import app.databinding.HomeBindingImpl;
import app.databinding.HomeSidePickerBinding;
import app.databinding.PredictionBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.ListBindingImpl;
import app.databinding.SignListBindingImpl;
import app.databinding.RecyclerBindingImpl;
import app.databinding.FragmentWelroBexBindingImpl;
import app.databinding.ViewAppBindingImpl;
import app.databinding.CardBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants start at 1 because SparseIntArray.get returns 0 for absent keys, and getDataBinder
   * treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYDETAILS = 1;
  private static final int LAYOUT_ACTIVITYINTRO = 2;
  private static final int LAYOUT_ACTIVITYMAIN = 3;
  private static final int LAYOUT_ACTIVITYPREDICTION = 4;
  private static final int LAYOUT_ACTIVITYSETTINGS = 5;
  private static final int LAYOUT_ACTIVITYSHORTCUT = 6;
  private static final int LAYOUT_ACTIVITYSIGNS = 7;
  private static final int LAYOUT_ACTIVITYWIDGET = 8;
  private static final int LAYOUT_FRAGMENTSIGNPICKER = 9;
  private static final int LAYOUT_VIEWAPP = 10;
  /**
   * The initial capacity of 10 matches the ten entries added in the static block.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(10);
  static {
    layoutIds.put(R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
    layoutIds.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_prediction, LAYOUT_ACTIVITYPREDICTION);
    layoutIds.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIds.put(R.layout.activity_shortcut, LAYOUT_ACTIVITYSHORTCUT);
    layoutIds.put(R.layout.activity_signs, LAYOUT_ACTIVITYSIGNS);
    layoutIds.put(R.layout.activity_widget, LAYOUT_ACTIVITYWIDGET);
    layoutIds.put(R.layout.fragment_sign_picker, LAYOUT_FRAGMENTSIGNPICKER);
    layoutIds.put(R.layout.view_app, LAYOUT_VIEWAPP);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the one dependency mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main gives 3 and goes to the activity_main case; an id not
    // put in the static block gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout resource variant the view came from, for example
      // "layout-land/activity_main_0", and picks between classes when one layout has several
      // variants.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the whole tag string with equals. A tag that matches no expected string
      // for the layout throws IllegalArgumentException that includes the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDETAILS: {
          // activity_details has portrait and landscape layouts, so the landscape tag is checked
          // first and picks DetailsBindingLandImpl.
          if ("layout-land/activity_details_0".equals(tag)) {
            return new DetailsBindingLandImpl(component, view);
          }
          if ("layout/activity_details_0".equals(tag)) {
            return new DetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
        }
        // activity_intro accepts only the default "layout/" tag and is bound with CardBindingImpl.
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new CardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // For activity_main, "layout/" gives HomeBindingImpl and "layout-land/" gives
          // HomeSidePickerBinding.
          if ("layout/activity_main_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          if ("layout-land/activity_main_0".equals(tag)) {
            return new HomeSidePickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREDICTION: {
          if ("layout/activity_prediction_0".equals(tag)) {
            return new PredictionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prediction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        // activity_shortcut has a single default variant, bound with ListBindingImpl.
        case  LAYOUT_ACTIVITYSHORTCUT: {
          if ("layout/activity_shortcut_0".equals(tag)) {
            return new ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shortcut is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNS: {
          if ("layout/activity_signs_0".equals(tag)) {
            return new SignListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signs is invalid. Received: " + tag);
        }
        // activity_widget accepts only its "layout/" tag and maps to RecyclerBindingImpl.
        case  LAYOUT_ACTIVITYWIDGET: {
          if ("layout/activity_widget_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_widget is invalid. Received: " + tag);
        }
        // fragment_sign_picker is bound with FragmentWelroBexBindingImpl; any other tag, including
        // a "layout-land/" one, throws.
        case  LAYOUT_FRAGMENTSIGNPICKER: {
          if ("layout/fragment_sign_picker_0".equals(tag)) {
            return new FragmentWelroBexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_picker is invalid. Received: " + tag);
        }
        // The last registered constant, 10; view_app has only the default variant.
        case  LAYOUT_VIEWAPP: {
          if ("layout/view_app_0".equals(tag)) {
            return new ViewAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_app is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIds, since every registered case returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; a missing tag on a registered layout throws just as in
      // the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
