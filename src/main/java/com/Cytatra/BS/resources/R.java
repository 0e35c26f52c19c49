package com.Cytatra.BS.resources;

public final class R
{
  private R() {}
  
  public static final class drawable
  {
    public static final int app_icon = 2130968576;
    public static final int notify = 2130968610;
    
    private drawable() {}
  }
  
  public static final class xml
  {
    public static final int filepaths = 2131492864;
    
    private xml() {}
  }
}
