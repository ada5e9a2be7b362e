/*
 * Binds MainActivity's view fields and row click handlers to the views of its inflated layout.
 * inject looks up each id through the given Finder against source and stops with an
 * IllegalStateException on the first id it cannot find. Otherwise it stores the view on target,
 * cast to TextView where the field is one, and then attaches a click listener to twenty row views,
 * each forwarding to target.onRowClick. MainActivity reaches inject through
 * ButterKnife.inject(this) in onCreate, right after setContentView, so the lookups run against the
 * layout just inflated. reset undoes only the field half of that work by setting every bound field
 * back to null.
 */
package lt.mivora.screensize;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * ButterKnife.inject finds this class by the target class's name plus the $$ViewInjector suffix,
 * so this class has to keep its name and package in step with MainActivity for binding to work.
 */
public class MainActivity$$ViewInjector {
  /**
   * finder decides how source is searched; with an activity as source, ButterKnife's activity
   * finder calls that activity's findViewById. Lookups run in a fixed order, all fields first and
   * then the click-only rows. When an id is missing, the exception leaves every earlier field
   * assigned and every later one at its previous value, which is null on a new activity. target is
   * final because the anonymous listeners below capture it.
   */
  public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
    // A single local is reused for every lookup, so each null check has to come directly after its
    // own findById or it would test the view found before it.
    View view;
    // contentArea is stored as a plain View with no cast, because MainActivity only reads its
    // height and posts the refresh runnable on it, and any view type allows both.
    view = finder.findById(source, R.id.content_area);
    if (view == null) {
      // The message joins the int id as a decimal number rather than its name, so finding the
      // offending view means looking that number up in R.
      throw new IllegalStateException("Required view with id '" + R.id.content_area + "' for field 'contentArea' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.contentArea = view;
    // Each remaining field follows the same three steps of look up, fail if absent and assign; the
    // id here and the one in the field's @InjectView annotation in MainActivity must name the same
    // view.
    view = finder.findById(source, R.id.screen_size_resolution);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.screen_size_resolution + "' for field 'screenSizeResolutionView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The (TextView) cast is unchecked, so a layout that gives this id to some other widget type
    // ends in a ClassCastException instead of the IllegalStateException above.
    target.screenSizeResolutionView = (TextView) view;
    view = finder.findById(source, R.id.status_bar_height);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.status_bar_height + "' for field 'statusBarHeightView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // These labels are rewritten on every refresh tick, so a wrong or missing id shows up once,
    // here at binding time, rather than midway through a refresh.
    target.statusBarHeightView = (TextView) view;
    view = finder.findById(source, R.id.action_bar_height);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.action_bar_height + "' for field 'actionBarHeightView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.actionBarHeightView = (TextView) view;
    view = finder.findById(source, R.id.application_window_size);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.application_window_size + "' for field 'applicationWindowSizeView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // applicationWindowSizeView later receives the visible display frame written as height x
    // width.
    target.applicationWindowSizeView = (TextView) view;
    view = finder.findById(source, R.id.content_area_top_position);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.content_area_top_position + "' for field 'contentAreaTopPositionView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.contentAreaTopPositionView = (TextView) view;
    view = finder.findById(source, R.id.content_area_height);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.content_area_height + "' for field 'contentAreaHeightView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.contentAreaHeightView = (TextView) view;
    view = finder.findById(source, R.id.content_area_bottom_position);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.content_area_bottom_position + "' for field 'contentAreaBottomPositionView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.contentAreaBottomPositionView = (TextView) view;
    // row_navigation_buttons_height is the only id that is both stored in a field and wired to
    // onRowClick. The field lets MainActivity hide the row on devices with a permanent menu key,
    // and the listener still opens its description. One lookup serves both uses, which is why the
    // message names the field and the method.
    view = finder.findById(source, R.id.row_navigation_buttons_height);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_navigation_buttons_height + "' for field 'navigationButtonsHeightRowView' and method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.navigationButtonsHeightRowView = view;
    // The listener passes the clicked view itself on to onRowClick, which tells rows apart by
    // getId(), so one method handles every row.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
    // The row and its value label are separate ids. The row view above carries the click and the
    // visibility change, while this TextView receives the pixel count.
    view = finder.findById(source, R.id.navigation_buttons_height);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.navigation_buttons_height + "' for field 'navigationButtonsHeightView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.navigationButtonsHeightView = (TextView) view;
    // The labels from here through fontScaleView are filled in setupDeviceSection from
    // DisplayMetrics and Configuration values.
    view = finder.findById(source, R.id.screen_density_group);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.screen_density_group + "' for field 'screenDensityGroupView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.screenDensityGroupView = (TextView) view;
    view = finder.findById(source, R.id.device_density_code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.device_density_code + "' for field 'deviceDensityCodeView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.deviceDensityCodeView = (TextView) view;
    view = finder.findById(source, R.id.resource_folder);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.resource_folder + "' for field 'resourceFolderView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.resourceFolderView = (TextView) view;
    view = finder.findById(source, R.id.actual_density);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.actual_density + "' for field 'actualDensityView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.actualDensityView = (TextView) view;
    view = finder.findById(source, R.id.resolution_xdpi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.resolution_xdpi + "' for field 'resolutionXdpiView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.resolutionXdpiView = (TextView) view;
    view = finder.findById(source, R.id.resolution_ydpi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.resolution_ydpi + "' for field 'resolutionYdpiView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.resolutionYdpiView = (TextView) view;
    view = finder.findById(source, R.id.font_scale);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.font_scale + "' for field 'fontScaleView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fontScaleView = (TextView) view;
    // The four example views are read back for their measured heights in setupDeviceSection, and
    // the same views then receive the resulting text, which is why they are bound as TextViews.
    view = finder.findById(source, R.id.view_example_12dp);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.view_example_12dp + "' for field 'viewExample12Dp' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewExample12Dp = (TextView) view;
    view = finder.findById(source, R.id.view_example_24dp);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.view_example_24dp + "' for field 'viewExample24Dp' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewExample24Dp = (TextView) view;
    view = finder.findById(source, R.id.view_example_36dp);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.view_example_36dp + "' for field 'viewExample36Dp' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewExample36Dp = (TextView) view;
    view = finder.findById(source, R.id.view_example_48dp);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.view_example_48dp + "' for field 'viewExample48Dp' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewExample48Dp = (TextView) view;
    // The device and system labels are set from Build constants that do not change while the app
    // runs, yet they are rewritten on each tick like all the others.
    view = finder.findById(source, R.id.device_manufacturer_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.device_manufacturer_name + "' for field 'deviceManufacturerNameView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.deviceManufacturerNameView = (TextView) view;
    view = finder.findById(source, R.id.device_model_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.device_model_name + "' for field 'deviceModelNameView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.deviceModelNameView = (TextView) view;
    view = finder.findById(source, R.id.android_code_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.android_code_name + "' for field 'androidCodeName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.androidCodeName = (TextView) view;
    view = finder.findById(source, R.id.android_version);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.android_version + "' for field 'androidVersionView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.androidVersionView = (TextView) view;
    view = finder.findById(source, R.id.android_api_level);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.android_api_level + "' for field 'androidApiLevelView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.androidApiLevelView = (TextView) view;
    // bottomMarkerView is stored as a plain View with no cast, so any widget type in the layout
    // can carry this id.
    view = finder.findById(source, R.id.bottom_marker);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.bottom_marker + "' for field 'bottomMarkerView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bottomMarkerView = view;
    // From here on, ids are looked up only to attach listeners and are not stored on target, so
    // reset has nothing of theirs to clear and their listeners stay attached.
    view = finder.findById(source, R.id.row_screen_size_resolution);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_screen_size_resolution + "' for method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Each row gets its own anonymous listener; the listeners are identical and differ only in the
    // view they are set on.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
    view = finder.findById(source, R.id.row_status_bar_height);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_status_bar_height + "' for method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
    view = finder.findById(source, R.id.row_action_bar_height);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_action_bar_height + "' for method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
    view = finder.findById(source, R.id.row_application_window_size);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_application_window_size + "' for method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
    view = finder.findById(source, R.id.row_content_area_top_position);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_content_area_top_position + "' for method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
    view = finder.findById(source, R.id.row_content_area_height);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_content_area_height + "' for method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
    view = finder.findById(source, R.id.row_content_area_bottom_position);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_content_area_bottom_position + "' for method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
    // The density rows are wired the same way; the description shown for each is picked in
    // onRowClick by the row's id alone.
    view = finder.findById(source, R.id.row_screen_density_group);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_screen_density_group + "' for method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
    view = finder.findById(source, R.id.row_actual_density);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_actual_density + "' for method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
    // Listeners are attached in the order of this code, not the order in the layout; the order
    // only decides which missing id is reported first.
    view = finder.findById(source, R.id.row_device_density_code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_device_density_code + "' for method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
    view = finder.findById(source, R.id.row_resources_folder);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_resources_folder + "' for method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
    view = finder.findById(source, R.id.row_resolution_xdpi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_resolution_xdpi + "' for method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
    view = finder.findById(source, R.id.row_resolution_ydpi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_resolution_ydpi + "' for method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
    view = finder.findById(source, R.id.row_font_scale);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_font_scale + "' for method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
    view = finder.findById(source, R.id.row_device_manufacturer_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_device_manufacturer_name + "' for method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
    view = finder.findById(source, R.id.row_device_model_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_device_model_name + "' for method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
    view = finder.findById(source, R.id.row_android_code_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_android_code_name + "' for method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
    view = finder.findById(source, R.id.row_android_version);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_android_version + "' for method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
    // row_api_level is the last lookup, so a layout missing only this id fails after every field
    // and every other listener has already been set.
    view = finder.findById(source, R.id.row_api_level);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.row_api_level + "' for method 'onRowClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onRowClick(p0);
      }
    });
  }

  /**
   * Clears, in the same order, the 27 fields that inject assigns. It removes no click listeners
   * and does not touch the click-only row ids. After it runs, any code on target that dereferences
   * one of these fields without a null check throws a NullPointerException.
   */
  public static void reset(MainActivity target) {
    target.contentArea = null;
    target.screenSizeResolutionView = null;
    target.statusBarHeightView = null;
    target.actionBarHeightView = null;
    target.applicationWindowSizeView = null;
    target.contentAreaTopPositionView = null;
    target.contentAreaHeightView = null;
    target.contentAreaBottomPositionView = null;
    // The field is cleared, but the onRowClick listener that inject set on this row view stays on
    // the view.
    target.navigationButtonsHeightRowView = null;
    target.navigationButtonsHeightView = null;
    target.screenDensityGroupView = null;
    target.deviceDensityCodeView = null;
    target.resourceFolderView = null;
    target.actualDensityView = null;
    target.resolutionXdpiView = null;
    target.resolutionYdpiView = null;
    target.fontScaleView = null;
    target.viewExample12Dp = null;
    target.viewExample24Dp = null;
    target.viewExample36Dp = null;
    target.viewExample48Dp = null;
    target.deviceManufacturerNameView = null;
    target.deviceModelNameView = null;
    target.androidCodeName = null;
    target.androidVersionView = null;
    target.androidApiLevelView = null;
    target.bottomMarkerView = null;
  }
}
