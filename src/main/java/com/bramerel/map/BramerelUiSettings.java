package com.bramerel.map;

import com.bramerel.map.interfaces.IUiSettings;

/**
 * Every call catches Exception and prints it. With a null or failing IUiSettings, setters silently
 * do nothing and both getters report true.
 */
public final class BramerelUiSettings {

  private final IUiSettings uiSettings;

  public BramerelUiSettings(IUiSettings uiSettings){
    this.uiSettings = uiSettings;
  }

  /**
   * select UI controls.
   *
   * @param enabled True if select UI controls
   */
  public void setSelectorEnabled(boolean enabled) {
    try {
      uiSettings.setSelectorEnabled(enabled);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }


  /**
   * set Building select UI controls.
   *
   * @param enabled True if building select UI controls
   */
  public void setBuildingSelectorEnabled(boolean enabled) {
    try {
      uiSettings.setBuildingSelectorEnabled(enabled);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * check enable select UI controls.
   *
   */
  public boolean isSelectorEnabled(){
    try {
      return uiSettings.isSelectorEnabled();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    // Fallback when the underlying call throws: report the selector as enabled.
    return true;
  }

  /**
   * check enable building select UI controls.
   *
   */
  public boolean isBuildingSelectorEnabled(){
    try {
      return uiSettings.isBuildingSelectorEnabled();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    // Same fallback: the building selector is reported as enabled on failure.
    return true;
  }

  /**
   * only set Building and floor select UI controls Position.
   *
   */
  public void setSelectorPosition(int selectorPosition){
    try {
       uiSettings.setSelectorPosition(selectorPosition);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

}
