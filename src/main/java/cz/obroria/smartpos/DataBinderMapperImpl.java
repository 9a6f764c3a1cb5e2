/*
 * Maps Android layout resource ids to the binding classes that wrap an inflated view of each
 * layout, and answers the name lookups a data binding mapper is asked for. getDataBinder first
 * translates a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to
 * 29. It then switches on that number and checks that the view's tag equals the layout's tag
 * string before building the binding. getLayoutId goes the other way, from tag string to resource
 * id, through InnerLayoutIdLookup, and convertBrIdToString turns a numeric property id into its
 * property name through InnerBrLookup. All tables are static, filled once when their class
 * initializes, and only read afterwards.
 */
package cz.obroria.smartpos;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cz.obroria.smartpos.databinding.CellClosingBindingImpl;
import cz.obroria.smartpos.databinding.CellIssuerLogoBindingImpl;
import cz.obroria.smartpos.databinding.CellTransactionBindingImpl;
import cz.obroria.smartpos.databinding.LayoutListEmptyBindingImpl;
import cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBindingImpl;
import cz.obroria.smartpos.databinding.LayoutReceiptBindingImpl;
import cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBindingImpl;
import cz.obroria.smartpos.databinding.LayoutSettingsSwitchBindingImpl;
import cz.obroria.smartpos.databinding.LayoutSettingsTextvalueBindingImpl;
import cz.obroria.smartpos.databinding.LayoutTabBindingImpl;
import cz.obroria.smartpos.databinding.MvvmContentHostBindingImpl;
import cz.obroria.smartpos.databinding.MvvmTabbedHostBindingImpl;
import cz.obroria.smartpos.databinding.PageClosingDetailBindingImpl;
import cz.obroria.smartpos.databinding.PageClosingListBindingImpl;
import cz.obroria.smartpos.databinding.PageIntroBindingImpl;
import cz.obroria.smartpos.databinding.PageLoginBindingImpl;
import cz.obroria.smartpos.databinding.PageMerchantVerificationBindingImpl;
import cz.obroria.smartpos.databinding.PageNewPaymentBindingImpl;
import cz.obroria.smartpos.databinding.PagePaymentDetailBindingImpl;
import cz.obroria.smartpos.databinding.PagePaymentListBindingImpl;
import cz.obroria.smartpos.databinding.PagePaymentProcessBindingImpl;
import cz.obroria.smartpos.databinding.PagePosLoginBindingImpl;
import cz.obroria.smartpos.databinding.PagePosSetupBindingImpl;
import cz.obroria.smartpos.databinding.PageRegistrationBindingImpl;
import cz.obroria.smartpos.databinding.PageRegistrationUpdateBindingImpl;
import cz.obroria.smartpos.databinding.PageReversalProcessBindingImpl;
import cz.obroria.smartpos.databinding.PageSettingsBindingImpl;
import cz.obroria.smartpos.databinding.PageTmsUpdateBindingImpl;
import cz.obroria.smartpos.databinding.PageWebviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 29 layouts appears in four places: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case with its tag string in the switch, and the same tag string in
 * InnerLayoutIdLookup. Adding, renaming or removing a layout means changing all four together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left
   * to mean the layout is not handled here. Each constant must stay unique and positive for the
   * switch to reach the right case.
   */
  private static final int LAYOUT_CELLCLOSING = 1;
  private static final int LAYOUT_CELLISSUERLOGO = 2;
  private static final int LAYOUT_CELLTRANSACTION = 3;
  private static final int LAYOUT_LAYOUTLISTEMPTY = 4;
  private static final int LAYOUT_LAYOUTPAYMENTDETAILITEM = 5;
  private static final int LAYOUT_LAYOUTRECEIPT = 6;
  private static final int LAYOUT_LAYOUTREGEXTEXTINPUTLAYOUT = 7;
  private static final int LAYOUT_LAYOUTSETTINGSSWITCH = 8;
  private static final int LAYOUT_LAYOUTSETTINGSTEXTVALUE = 9;
  private static final int LAYOUT_LAYOUTTAB = 10;
  private static final int LAYOUT_MVVMCONTENTHOST = 11;
  private static final int LAYOUT_MVVMTABBEDHOST = 12;
  private static final int LAYOUT_PAGECLOSINGDETAIL = 13;
  private static final int LAYOUT_PAGECLOSINGLIST = 14;
  private static final int LAYOUT_PAGEINTRO = 15;
  private static final int LAYOUT_PAGELOGIN = 16;
  private static final int LAYOUT_PAGEMERCHANTVERIFICATION = 17;
  private static final int LAYOUT_PAGENEWPAYMENT = 18;
  private static final int LAYOUT_PAGEPAYMENTDETAIL = 19;
  private static final int LAYOUT_PAGEPAYMENTLIST = 20;
  private static final int LAYOUT_PAGEPAYMENTPROCESS = 21;
  private static final int LAYOUT_PAGEPOSLOGIN = 22;
  private static final int LAYOUT_PAGEPOSSETUP = 23;
  private static final int LAYOUT_PAGEREGISTRATION = 24;
  private static final int LAYOUT_PAGEREGISTRATIONUPDATE = 25;
  private static final int LAYOUT_PAGEREVERSALPROCESS = 26;
  private static final int LAYOUT_PAGESETTINGS = 27;
  private static final int LAYOUT_PAGETMSUPDATE = 28;
  private static final int LAYOUT_PAGEWEBVIEW = 29;
  /**
   * Keyed by R.layout resource id, with the local LAYOUT_ constant as value; the initial capacity
   * of 29 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);
  static {
    // A layout left out of this table makes both getDataBinder overloads return null for it, even
    // when the switch still has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_closing, LAYOUT_CELLCLOSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_issuer_logo, LAYOUT_CELLISSUERLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_transaction, LAYOUT_CELLTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_empty, LAYOUT_LAYOUTLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_detail_item, LAYOUT_LAYOUTPAYMENTDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_receipt, LAYOUT_LAYOUTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_regex_text_input_layout, LAYOUT_LAYOUTREGEXTEXTINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settings_switch, LAYOUT_LAYOUTSETTINGSSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settings_textvalue, LAYOUT_LAYOUTSETTINGSTEXTVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab, LAYOUT_LAYOUTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_content_host, LAYOUT_MVVMCONTENTHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_tabbed_host, LAYOUT_MVVMTABBEDHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_closing_detail, LAYOUT_PAGECLOSINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_closing_list, LAYOUT_PAGECLOSINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_intro, LAYOUT_PAGEINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_login, LAYOUT_PAGELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_merchant_verification, LAYOUT_PAGEMERCHANTVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_new_payment, LAYOUT_PAGENEWPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_payment_detail, LAYOUT_PAGEPAYMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_payment_list, LAYOUT_PAGEPAYMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_payment_process, LAYOUT_PAGEPAYMENTPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_pos_login, LAYOUT_PAGEPOSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_pos_setup, LAYOUT_PAGEPOSSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_registration, LAYOUT_PAGEREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_registration_update, LAYOUT_PAGEREGISTRATIONUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_reversal_process, LAYOUT_PAGEREVERSALPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_settings, LAYOUT_PAGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_tms_update, LAYOUT_PAGETMSUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_webview, LAYOUT_PAGEWEBVIEW);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so any handled layout whose view has no tag fails with
      // a RuntimeException instead of being bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, and the table only produces values 1 to 29,
      // each of which has a case, so no handled layout falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_CELLCLOSING: {
          // The constant string is the receiver of equals, so a tag of another type or with
          // another value simply compares unequal and reaches the throw below.
          if("layout/cell_closing_0".equals(tag)) {
            return new CellClosingBindingImpl(component, view);
          }
          // Reached when the layout is handled but the tag does not match, for instance a view
          // tagged for another layout; the message includes the tag that was received.
          throw new IllegalArgumentException("The tag for cell_closing is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLISSUERLOGO: {
          if("layout/cell_issuer_logo_0".equals(tag)) {
            return new CellIssuerLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_issuer_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLTRANSACTION: {
          if("layout/cell_transaction_0".equals(tag)) {
            return new CellTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTEMPTY: {
          if("layout/layout_list_empty_0".equals(tag)) {
            return new LayoutListEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAYMENTDETAILITEM: {
          if("layout/layout_payment_detail_item_0".equals(tag)) {
            return new LayoutPaymentDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECEIPT: {
          if("layout/layout_receipt_0".equals(tag)) {
            return new LayoutReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREGEXTEXTINPUTLAYOUT: {
          if("layout/layout_regex_text_input_layout_0".equals(tag)) {
            return new LayoutRegexTextInputLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_regex_text_input_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGSSWITCH: {
          if("layout/layout_settings_switch_0".equals(tag)) {
            return new LayoutSettingsSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settings_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGSTEXTVALUE: {
          if("layout/layout_settings_textvalue_0".equals(tag)) {
            return new LayoutSettingsTextvalueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settings_textvalue is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTAB: {
          if("layout/layout_tab_0".equals(tag)) {
            return new LayoutTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_MVVMCONTENTHOST: {
          if("layout/mvvm_content_host_0".equals(tag)) {
            return new MvvmContentHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mvvm_content_host is invalid. Received: " + tag);
        }
        case  LAYOUT_MVVMTABBEDHOST: {
          if("layout/mvvm_tabbed_host_0".equals(tag)) {
            return new MvvmTabbedHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mvvm_tabbed_host is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGECLOSINGDETAIL: {
          if("layout/page_closing_detail_0".equals(tag)) {
            return new PageClosingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_closing_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGECLOSINGLIST: {
          if("layout/page_closing_list_0".equals(tag)) {
            return new PageClosingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_closing_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEINTRO: {
          if("layout/page_intro_0".equals(tag)) {
            return new PageIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGELOGIN: {
          if("layout/page_login_0".equals(tag)) {
            return new PageLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_login is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEMERCHANTVERIFICATION: {
          if("layout/page_merchant_verification_0".equals(tag)) {
            return new PageMerchantVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_merchant_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGENEWPAYMENT: {
          if("layout/page_new_payment_0".equals(tag)) {
            return new PageNewPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_new_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEPAYMENTDETAIL: {
          if("layout/page_payment_detail_0".equals(tag)) {
            return new PagePaymentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_payment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEPAYMENTLIST: {
          if("layout/page_payment_list_0".equals(tag)) {
            return new PagePaymentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_payment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEPAYMENTPROCESS: {
          if("layout/page_payment_process_0".equals(tag)) {
            return new PagePaymentProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_payment_process is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEPOSLOGIN: {
          if("layout/page_pos_login_0".equals(tag)) {
            return new PagePosLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_pos_login is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEPOSSETUP: {
          if("layout/page_pos_setup_0".equals(tag)) {
            return new PagePosSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_pos_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEREGISTRATION: {
          if("layout/page_registration_0".equals(tag)) {
            return new PageRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEREGISTRATIONUPDATE: {
          if("layout/page_registration_update_0".equals(tag)) {
            return new PageRegistrationUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_registration_update is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEREVERSALPROCESS: {
          if("layout/page_reversal_process_0".equals(tag)) {
            return new PageReversalProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_reversal_process is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESETTINGS: {
          if("layout/page_settings_0".equals(tag)) {
            return new PageSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGETMSUPDATE: {
          if("layout/page_tms_update_0".equals(tag)) {
            return new PageTmsUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_tms_update is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEWEBVIEW: {
          if("layout/page_webview_0".equals(tag)) {
            return new PageWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_webview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every handled id
    // returns or throws inside the switch.
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on a null or empty array also keeps views[0] below from being read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing the null that HashMap.get returns for a missing
    // key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because this mapper's class shares the simple name DataBinderMapperImpl with
    // the enclosing class.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  /**
   * Holder class whose static map is built the first time getLayoutId looks up a non-null tag, not
   * when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must be exactly the tag strings the switch in getDataBinder compares against; changing
     * a tag in one place and not the other makes the two lookups disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(29);
    static {
      sKeys.put("layout/cell_closing_0", R.layout.cell_closing);
      sKeys.put("layout/cell_issuer_logo_0", R.layout.cell_issuer_logo);
      sKeys.put("layout/cell_transaction_0", R.layout.cell_transaction);
      sKeys.put("layout/layout_list_empty_0", R.layout.layout_list_empty);
      sKeys.put("layout/layout_payment_detail_item_0", R.layout.layout_payment_detail_item);
      sKeys.put("layout/layout_receipt_0", R.layout.layout_receipt);
      sKeys.put("layout/layout_regex_text_input_layout_0", R.layout.layout_regex_text_input_layout);
      sKeys.put("layout/layout_settings_switch_0", R.layout.layout_settings_switch);
      sKeys.put("layout/layout_settings_textvalue_0", R.layout.layout_settings_textvalue);
      sKeys.put("layout/layout_tab_0", R.layout.layout_tab);
      sKeys.put("layout/mvvm_content_host_0", R.layout.mvvm_content_host);
      sKeys.put("layout/mvvm_tabbed_host_0", R.layout.mvvm_tabbed_host);
      sKeys.put("layout/page_closing_detail_0", R.layout.page_closing_detail);
      sKeys.put("layout/page_closing_list_0", R.layout.page_closing_list);
      sKeys.put("layout/page_intro_0", R.layout.page_intro);
      sKeys.put("layout/page_login_0", R.layout.page_login);
      sKeys.put("layout/page_merchant_verification_0", R.layout.page_merchant_verification);
      sKeys.put("layout/page_new_payment_0", R.layout.page_new_payment);
      sKeys.put("layout/page_payment_detail_0", R.layout.page_payment_detail);
      sKeys.put("layout/page_payment_list_0", R.layout.page_payment_list);
      sKeys.put("layout/page_payment_process_0", R.layout.page_payment_process);
      sKeys.put("layout/page_pos_login_0", R.layout.page_pos_login);
      sKeys.put("layout/page_pos_setup_0", R.layout.page_pos_setup);
      sKeys.put("layout/page_registration_0", R.layout.page_registration);
      sKeys.put("layout/page_registration_update_0", R.layout.page_registration_update);
      sKeys.put("layout/page_reversal_process_0", R.layout.page_reversal_process);
      sKeys.put("layout/page_settings_0", R.layout.page_settings);
      sKeys.put("layout/page_tms_update_0", R.layout.page_tms_update);
      sKeys.put("layout/page_webview_0", R.layout.page_webview);
    }
  }
  /**
   * Holder class like InnerLayoutIdLookup; its table is filled on the first call to
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Nineteen ids, 0 through 18, are stored. The capacity only sizes the initial array and does
     * not limit how many entries can be added.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(20);
    static {
      // Each id must stay unique, because put replaces any earlier value stored under the same
      // key.
      sKeys.put(0, "_all");
      sKeys.put(1, "isDark");
      sKeys.put(2, "listener");
      sKeys.put(3, "validator");
      sKeys.put(4, "caption");
      sKeys.put(5, "collection");
      sKeys.put(6, "title");
      sKeys.put(7, "issuerModel");
      sKeys.put(8, "input");
      sKeys.put(9, "iconDrawable");
      sKeys.put(10, "closingModel");
      sKeys.put(11, "subtitle");
      sKeys.put(12, "hint");
      sKeys.put(13, "isEnabled");
      sKeys.put(14, "viewModel");
      sKeys.put(15, "switchValue");
      sKeys.put(16, "text");
      sKeys.put(17, "transactionModel");
      sKeys.put(18, "value");
    }
  }
}
