/*
 * Loads every icon and background image the user interface needs from classpath resources once, in
 * the constructor, and hands out the same objects on every later request. getInstance creates the
 * single shared loader on its first call and returns that same object afterwards, so the first
 * caller bears the whole loading cost. Each getter simply returns a field that only the
 * constructor assigns. Callers share the returned ImageIcon objects rather than receiving copies,
 * so any change one caller makes to an icon is seen by all others.
 */
package com.tellatra.remote.base;

import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;

public class ImageLoader
{

    /**
     * Images for a channel button: a normal pair and a Dis pair, each with an on and an off state,
     * returned by the getters of the same names.
     */
    private ImageIcon m_ChannelOnState;
    private ImageIcon m_ChannelOffState;
    private ImageIcon m_ChannelDisOnState;
    private ImageIcon m_ChannelDisOffState;

    /**
     * One icon per device kind: IO, Source and Dest.
     */
    private ImageIcon m_DeviceTypeIO;
    private ImageIcon m_DeviceTypeSource;
    private ImageIcon m_DeviceTypeDest; 

    /**
     * Red, green and yellow LED images, each loaded from its own resource.
     */
    private ImageIcon m_LEDRed;
    private ImageIcon m_LEDGreen;
    private ImageIcon m_LEDYellow;

    /**
     * Path button images in eight colours plus an empty one. Each coloured image has a Muted twin
     * declared below, which the constructor loads right after it; m_PBEmpty has no twin.
     */
    private ImageIcon m_PBGreen;
    private ImageIcon m_PBBlue;
    private ImageIcon m_PBMagent;
    private ImageIcon m_PBRed;
    private ImageIcon m_PBOrange;
    private ImageIcon m_PBPurple;
    private ImageIcon m_PBTurkoise;
    private ImageIcon m_PBYellow;
    private ImageIcon m_PBEmpty;    
   
    private ImageIcon m_PBGreenMuted;
    private ImageIcon m_PBBlueMuted;
    private ImageIcon m_PBMagentMuted;
    private ImageIcon m_PBRedMuted;
    private ImageIcon m_PBOrangeMuted;
    private ImageIcon m_PBPurpleMuted;
    private ImageIcon m_PBTurkoiseMuted;
    private ImageIcon m_PBYellowMuted;
            
    /**
     * Colour swatch images for the same eight colours as the path buttons, returned by the
     * getPathColor getters.
     */
    private ImageIcon m_COLblue;
    private ImageIcon m_COLgreen; 
    private ImageIcon m_COLmagenta;
    private ImageIcon m_COLorange; 
    private ImageIcon m_COLpurp;
    private ImageIcon m_COLred;
    private ImageIcon m_COLturk;
    private ImageIcon m_COLyel; 

    /**
     * Lock state pair; m_Locked reads Locked.png and m_UnLocked reads Lock.png.
     */
    private ImageIcon m_Locked;
    private ImageIcon m_UnLocked;

    /**
     * Background images for the normal path area and the preview path area.
     */
    private ImageIcon m_NormalPathBG;
    private ImageIcon m_PreviewPathBG;

    /**
     * Kept as a plain Image rather than an ImageIcon, so construction does not wait for it and it
     * may still be loading when first used.
     */
    private Image m_ApplicationIcon;
    
    /**
     * Instance field initialisers run before the constructor body, so this toolkit is already set
     * when the constructor starts loading images.
     */
    private Toolkit toolkit = Toolkit.getDefaultToolkit();
   
    /**
     * Stays null until the first getInstance call and is never reset, so the loaded images live
     * for the rest of the run.
     */
    private static ImageLoader m_Instance = null;


    /**
     * Get the shared instance of the ImageLoader. 
     */
    public static ImageLoader getInstance()
    {
        // Only the first call reaches the constructor, which loads every image before returning,
        // so this call blocks until they are read.
        if (m_Instance == null)
        {
            m_Instance = new ImageLoader();
        }
        return m_Instance;
    }

    /**
     * Load all images from the application resources.
     */
    protected ImageLoader()
    {
        // A leading slash makes getResource resolve the path from the classpath root rather than
        // relative to this class's package; every image below comes from the same resources
        // folder.
        m_ApplicationIcon = toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/madix8.ico"));

        // Wrapping the Toolkit image in an ImageIcon makes the constructor wait until the image
        // data is loaded. Construction is therefore slow, but every ImageIcon getter returns a
        // ready image.
        m_NormalPathBG = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/UsrAreaBG.png")));
        m_PreviewPathBG = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/PreviewPrstBG.png")));

        m_ChannelOnState = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/DevBTNon.png")));
        m_ChannelOffState = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/DevBTNoff.png")));
        m_ChannelDisOnState = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/DevBTNdison.png")));
        m_ChannelDisOffState = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/DevBTNdisoff.png")));

        m_DeviceTypeIO = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/IOico.png")));
        m_DeviceTypeSource = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/SRCico.png")));
        m_DeviceTypeDest = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/DESTico.png")));

        m_LEDRed = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/LEDred.png")));
        m_LEDGreen = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/LEDgreen.png")));
        m_LEDYellow = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/LEDyel.png")));

        // The empty path button is loaded on its own because it has no muted variant; the coloured
        // buttons that follow are loaded in normal and muted pairs.
        m_PBEmpty = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/PBempty.png")));

        m_PBBlue = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/PBblue.png")));
        m_PBBlueMuted = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/PBblueMute.png")));
        m_PBGreen = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/PBgreen.png")));
        m_PBGreenMuted = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/PBgreenMute.png")));
        m_PBMagent = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/PBmagent.png")));
        m_PBMagentMuted = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/PBmagentMute.png")));
        m_PBOrange = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/PBoran.png")));
        m_PBOrangeMuted = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/PBoranMute.png")));
        m_PBPurple = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/PBpurpl.png")));
        m_PBPurpleMuted = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/PBpurplMute.png")));
        m_PBRed = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/PBred.png")));
        m_PBRedMuted = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/PBredMute.png")));
        m_PBTurkoise = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/PBturk.png")));
        m_PBTurkoiseMuted = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/PBturkMute.png")));
        m_PBYellow = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/PByel.png")));
        m_PBYellowMuted = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/PByelMute.png")));

        // Some resource names are shorter than the field names, for example m_COLmagenta reads
        // COLmagent.png.
        m_COLblue =  new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/COLblue.png")));
        m_COLgreen = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/COLgreen.png")));
        m_COLmagenta = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/COLmagent.png")));
        m_COLorange = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/COLorange.png")));
        m_COLpurp = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/COLpurp.png")));
        m_COLred = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/COLred.png")));
        m_COLturk = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/COLturk.png")));
        m_COLyel = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/COLyel.png")));

        m_Locked = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/Locked.png")));
        m_UnLocked = new ImageIcon(toolkit.getImage(getClass().getResource("/com/tellatra/remote/madix8/resources/Lock.png")));
    
    }

    /**
     * Unlike every other getter, this returns a raw Image rather than an ImageIcon.
     */
    public Image getApplicationIcon()
    {
        return m_ApplicationIcon;
    }

    public ImageIcon getNormalPathBG()
    {
        return m_NormalPathBG;
    }

    public ImageIcon getPreviewPathBG()
    {
        return m_PreviewPathBG;
    }

    /**
     * The four channel getters return the images from DevBTNon, DevBTNoff, DevBTNdison and
     * DevBTNdisoff, in that order.
     */
    public ImageIcon getChannelOnState()
    {
        return m_ChannelOnState;
    }

    public ImageIcon getChannelOffState()
    {
        return m_ChannelOffState;
    }

    public ImageIcon getChannelDisOnState()
    {
        return m_ChannelDisOnState;
    }

    public ImageIcon getChannelDisOffState()
    {
        return m_ChannelDisOffState;
    }

    public ImageIcon getDeviceTypeIO()
    {
        return m_DeviceTypeIO;
    }
    
    public ImageIcon getDeviceTypeSource()
    {
        return m_DeviceTypeSource;
    }
    
    public ImageIcon getDeviceTypeDest()
    {
        return m_DeviceTypeDest;
    }
    
    public ImageIcon getLEDRed()
    {
        return m_LEDRed;
    }   
    
    public ImageIcon getLEDGreen()
    {
        return m_LEDGreen;
    }   

    public ImageIcon getLEDYellow()
    {
        return m_LEDYellow;
    }   

    /**
     * Path button getters spell out the field abbreviations in their names, for example
     * getPathButtonMagenta returns m_PBMagent.
     */
    public ImageIcon getPathButtonGreen()
    {
        return m_PBGreen;
    }   
    
    public ImageIcon getPathButtonBlue()
    {
        return m_PBBlue;
    }   
    
    /**
     * This image has no muted counterpart.
     */
    public ImageIcon getPathButtonEmpty()
    {
        return m_PBEmpty;
    }
    
    public ImageIcon getPathButtonMagenta()
    {
        return m_PBMagent;
    }   
    
    public ImageIcon getPathButtonOrange()
    {
        return m_PBOrange;
    }   
    
    public ImageIcon getPathButtonPurple()
    {
        return m_PBPurple;
    }   
            
    public ImageIcon getPathButtonRed()
    {
        return m_PBRed;
    }   

    public ImageIcon getPathButtonTurkoise()
    {
        return m_PBTurkoise;
    }   
    
    public ImageIcon getPathButtonYellow()
    {
        return m_PBYellow;
    }   
   
    /**
     * The muted getters mirror the normal ones colour for colour, for example getPathButtonRed
     * pairs with getPathButtonRedMuted.
     */
    public ImageIcon getPathButtonGreenMuted()
    {
        return m_PBGreenMuted;
    }   
    
    public ImageIcon getPathButtonBlueMuted()
    {
        return m_PBBlueMuted;
    }   
    
    public ImageIcon getPathButtonMagentaMuted()
    {
        return m_PBMagentMuted;
    }   
    
    public ImageIcon getPathButtonOrangeMuted()
    {
        return m_PBOrangeMuted;
    }   
    
    public ImageIcon getPathButtonPurpleMuted()
    {
        return m_PBPurpleMuted;
    }   
            
    public ImageIcon getPathButtonRedMuted()
    {
        return m_PBRedMuted;
    }   

    public ImageIcon getPathButtonTurkoiseMuted()
    {
        return m_PBTurkoiseMuted;
    }   
    
    public ImageIcon getPathButtonYellowMuted()
    {
        return m_PBYellowMuted;
    }   
   
    
    /**
     * The swatch getters return the COL images, which are separate objects from the path button
     * images of the same colour.
     */
    public ImageIcon getPathColorBlue()
    {
        return m_COLblue;
    }   
    
    public ImageIcon getPathColorGreen()
    {
        return m_COLgreen;
    }   
   
    public ImageIcon getPathColorMagenta()
    {
        return m_COLmagenta;
    }   
  
    public ImageIcon getPathColorOrange()
    {
        return m_COLorange;
    }   
  
    public ImageIcon getPathColorPurple()
    {
        return m_COLpurp;
    }   
  
    public ImageIcon getPathColorRed()
    {
        return m_COLred;
    }   
  
     public ImageIcon getPathColorTurkoise()
    {
        return m_COLturk;
    }   
  
     public ImageIcon getPathColorYellow()
    {
        return m_COLyel;
    }   

    /**
     * Returns the image loaded from Locked.png.
     */
    public ImageIcon getLocked()
    {
        return m_Locked;
    }   

    /**
     * Returns the image loaded from Lock.png.
     */
    public ImageIcon getUnLocked()
    {
        return m_UnLocked;
    }   

}
