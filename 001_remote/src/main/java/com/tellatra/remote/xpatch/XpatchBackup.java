/*
 * Saves the configuration of the selected online X-Patch desks to an XML file and restores it
 * later. doBackup reads each such desk from the remote model and writes its channel settings, its
 * used chains and presets, and its current preset with a SAX DataWriter. doRestore first parses
 * the file only to check it, then clears the same desks, then parses again with this object as the
 * SAX handler. The element callbacks share the section, the collected text and the partly built
 * chain or preset in fields. Each setting goes to the setup, chains or presets handler as its
 * element closes, so the handler setters must be called before clearing or restoring.
 */
package com.tellatra.remote.xpatch;

import com.megginson.sax.DataWriter;
import com.tellatra.remote.common.data.ChainId;
import com.tellatra.remote.common.data.ChanId;
import com.tellatra.remote.common.data.DeskId;
import com.tellatra.remote.common.data.PresetId;
import com.tellatra.remote.common.handlers.OwnNameHandler;
import com.tellatra.remote.common.handlers.XpatchChainsHandler;
import com.tellatra.remote.common.handlers.XpatchPresetsHandler;
import com.tellatra.remote.common.handlers.XpatchRoutingHandler;
import com.tellatra.remote.common.handlers.XpatchSetupHandler;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

public class XpatchBackup extends DefaultHandler {
	private XpatchRemote xpatchRemote;
	private OwnNameHandler ownNameHandler;
	private XpatchSetupHandler xpatchSetupHandler;
	private XpatchPresetsHandler xpatchPresetsHandler;
	private XpatchRoutingHandler xpatchRoutingHandler;
	private XpatchChainsHandler xpatchChainsHandler;
	/**
	 * Tracks the element being parsed so that child names used in more than one place, such as
	 * "name" and "src", go to the right target.
	 */
	private enum InSection { NONE, XPATCH, MIDI, CHAN, CHAIN, LINK, PRESET, DEST };
	private InSection restoreInSection;
	/**
	 * Text of the element being parsed; startElement empties it and characters appends to it, so
	 * at endElement it holds the whole text of a leaf element.
	 */
	private String tempString;
	private int restoreSerial;
	/**
	 * Index of the desk that restore calls address, taken from the "tab" attribute of the
	 * enclosing x-patch element.
	 */
	private int restoreDeskNum=0;
	private int restoreTab;
	private String restoreName;
	private int restoreChan;
	/**
	 * Chain being rebuilt between its start and end tags; it is filled by name and src elements
	 * and sent when the chain closes.
	 */
	private ChainId restoreChainId;
	private int restoreLink;
	private PresetId restorePresetId;
	private int restoreDest;
		
	public XpatchBackup(XpatchRemote xpatchRemote) {
		this.xpatchRemote=xpatchRemote;
	}

	public void setOwnNameHandler(OwnNameHandler ownNameHandler) {
		this.ownNameHandler = ownNameHandler;
	}

	public void setXpatchSetupHandler(XpatchSetupHandler xpatchSetupHandler) {
		this.xpatchSetupHandler = xpatchSetupHandler;
	}
	
	public void setXpatchPresetsHandler(XpatchPresetsHandler xpatchPresetsHandler) {
		this.xpatchPresetsHandler = xpatchPresetsHandler;
	}

	public void setXpatchRoutingHandler(XpatchRoutingHandler xpatchRoutingHandler) {
		this.xpatchRoutingHandler = xpatchRoutingHandler;
	}
	
	public void setXpatchChainsHandler(XpatchChainsHandler xpatchChainsHandler) {
		this.xpatchChainsHandler = xpatchChainsHandler;
	}

	/**
	 * Acts only on desks that exist, are online and are selected, the same test doBackup uses.
	 * Each one is cleared and then set back to preset 1.
	 */
	public void doClear() {
		for (int deskNum=0; deskNum<xpatchRemote.getNumDesks(); deskNum++) {
			DeskId deskId = xpatchRemote.getDeskId(deskNum);
			if (deskId!=null && deskId.isOnline() && deskId.isSelected()) {
				// clear X-Patch
				xpatchSetupHandler.sendClearAll(deskNum);
				// reset current preset
				xpatchPresetsHandler.sendSetPresetSelected(1,deskNum);
			}
		}
	}	
	
	public void doBackup(File selectedFile) {
		try {
			// Writes the document to a file
			FileWriter writer = new FileWriter(selectedFile);
			DataWriter w = new DataWriter(writer);
			
			w.setIndentStep(2);
			
			w.startDocument();
	        
	        AttributesImpl backupAttr = new AttributesImpl();
	        // Format version of the backup; restore does not read it.
	        backupAttr.addAttribute("", "version", "", "", String.valueOf(1));
	        w.startElement("", "x-patchremotebackup", "", backupAttr);
	        
	        for (int  deskNum=0; deskNum<xpatchRemote.getNumDesks(); deskNum++) {
	        	DeskId deskId = xpatchRemote.getDeskId(deskNum);
	        	if (deskId!=null && deskId.isOnline() && deskId.isSelected()) {
	        		
	        		AttributesImpl xPatchAttr = new AttributesImpl();
	        		xPatchAttr.addAttribute("", "sn", "", "", String.valueOf(deskId.getSerial()));
	        		// The tab is one-based, so desk number 0 is written as tab 1; startElement
	        		// subtracts one again on restore.
	        		xPatchAttr.addAttribute("", "tab", "", "", String.valueOf(deskId.getDeskNumber()+1));
	        		xPatchAttr.addAttribute("", "name", "", "", deskId.getOwnName());
	        		w.startElement("", "x-patch", "", xPatchAttr);

	    			// midi
	    			w.startElement("midi");
	    	        w.dataElement("enabled", String.valueOf(false));
	    	        w.dataElement("port", String.valueOf(1));
	    	        w.dataElement("channel", String.valueOf(1));
	    	        w.endElement("midi");
	    	        
	        		// chans
    	        	w.startElement("chans");
	        		// Channels are one-based and every channel is written, used or not. The same
	        		// id is the chan element's key on restore.
	        		for (int chan=1; chan<=xpatchRemote.getNumChans(); chan++) {
	        			ChanId chanId = xpatchRemote.getChanId(chan,deskNum);
	        			
	            		AttributesImpl chainAttr = new AttributesImpl();
	    	        	chainAttr.addAttribute("", "id", "", "", String.valueOf(chan));
	    	        	w.startElement("", "chan", "", chainAttr);	    	        	
	    	        	w.dataElement("device", chanId.getDeviceName());
	    	        	w.dataElement("destination", chanId.getDestName());
	    	        	w.dataElement("mode", String.valueOf(chanId.getMode()));
	    	        	w.dataElement("in10", String.valueOf(chanId.isInputMinus10Db()));	
	    	        	w.dataElement("out10", String.valueOf(chanId.isOutputMinus10Db()));
	    	        	w.endElement("chan");
	        		}
	        		w.endElement("chans");
	        		
	        		// chains
	        		w.startElement("chains");
	        		for (int chain=1; chain<=xpatchRemote.getNumChains(); chain++) {
	        			ChainId chainId = xpatchRemote.getChainId(chain,deskNum);
	        			// Unused chains are left out, so the file lists only chains with content.
	        			if (chainId.isUsed()) {
		            		AttributesImpl chainAttr = new AttributesImpl();
	        				chainAttr.addAttribute("", "id", "", "", String.valueOf(chainId.getNum()));
		    	        	w.startElement("", "chain", "", chainAttr);
	        				
	        				w.dataElement("name", chainId.getName());
	        				
	        				// links
	        				w.startElement("links");
	        				int[] links = chainId.getLinks();
	        				for (int link=1; link<=links.length; link++) {
	        					// Zero marks an empty link and is skipped. Array index link-1 is
	        					// written as id link, so slot 0 becomes id 1.
	        					if (links[link-1]!=0) {
	        	            		AttributesImpl linkAttr = new AttributesImpl();
	        						linkAttr.addAttribute("", "id", "", "", String.valueOf(link));
	        	    	        	w.startElement("", "link", "", linkAttr);
	        						w.dataElement("src", String.valueOf(links[link-1]));   
	        						w.endElement("link");
	        					}
	        				}
        					w.endElement("links");  				
	    	        	
	        				w.endElement("chain");
	        			}	            				
	        		}
	        		w.endElement("chains");
	            	        	
	        				        		
	        		// presets
	        		w.startElement("presets");
	        		for (int preset=1; preset<=xpatchRemote.getNumPresets(); preset++) {
	        			PresetId presetId = xpatchRemote.getPresetId(preset,deskNum);
	        			if (presetId.isUsed()) {
		            		AttributesImpl chainAttr = new AttributesImpl();
	        				chainAttr.addAttribute("", "id", "", "", String.valueOf(presetId.getNum()));
		    	        	w.startElement("", "preset", "", chainAttr);
	        				
	        				w.dataElement("name", presetId.getName());
	        				 
	        				// routes
	        				w.startElement("routes");
	        				// One dest entry is possible per channel; a zero source means no route
	        				// and is not written.
	        				for (int dest=1; dest<=xpatchRemote.getNumChans(); dest++) {
	        					int srcs[] = presetId.getSrcs();	        					
	        					if (srcs[dest-1]!=0) {
	        	            		AttributesImpl linkAttr = new AttributesImpl();
      						        linkAttr.addAttribute("", "id", "", "", String.valueOf(dest));
	        	    	        	w.startElement("", "dest", "", linkAttr);
	        						w.dataElement("src", String.valueOf(srcs[dest-1]));   
	        						w.endElement("dest");
	        					}
	        				}
        					w.endElement("routes");  				
	        			
	    	        	
	        				w.endElement("preset");
	        			}	            				
	        		}
	        		w.endElement("presets");
	        							        		
	        		// Written after the presets, so on restore the presets are already sent when
	        		// this element closes.
	        		w.dataElement("currentpreset", String.valueOf(xpatchRemote.getCurrentPreset(deskNum)));

	        		w.endElement("x-patch");
	        	}
	        }
	        w.endElement("x-patchremotebackup");
			w.endDocument();
			writer.close();		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns false when the file cannot be read or restored; the caller tells the user.
	 */
	public boolean doRestore(File selectedFile) {
		// Validation is off, so the file needs to be well-formed but is not checked against a DTD.
		SAXParserFactory spf = SAXParserFactory.newInstance();
	    spf.setValidating(false);
	    try {
	      // do not resolve external entities from the backup file
	      spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	      spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	      SAXParser sp = spf.newSAXParser();
	      // The whole file is read once before the selected online desks are cleared, so an
	      // unreadable or malformed file leaves them as they are.
	      sp.parse(selectedFile, new DefaultHandler());
	      doClear();
	      // The second parse drives startElement, characters and endElement below, which send each
	      // setting as it is read.
	      sp.parse(selectedFile, this);
	      return true;
	    } catch (SAXException se) {
	      se.printStackTrace();
	    } catch (ParserConfigurationException pce) {
	      pce.printStackTrace();
	    } catch (IOException ie) {
	      ie.printStackTrace();
	    } catch (RuntimeException re) {
	      re.printStackTrace();
	    }
	    return false;
	}
	
	@Override
	public void startDocument() throws SAXException {
		// Resets the section so that state left over from an earlier restore does not carry into
		// this one.
		restoreInSection = InSection.NONE;
	}

	@Override
	public void endDocument() throws SAXException {
		restoreInSection = InSection.NONE;
	}

	/**
	 * The parser may deliver one text node in several pieces, so the pieces are joined rather than
	 * replaced.
	 */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {	
		// collect in tempString
		tempString=tempString+new String(ch, start, length);
	}
	
	@Override
	public void startElement(String uri, String localName,
			String qName, Attributes attributes) throws SAXException {
		// Emptied on every start tag, so text collected for a container element is thrown away
		// once its first child starts.
		tempString="";
		if (qName.equalsIgnoreCase("x-patch")) {
			// Integer.parseInt throws NumberFormatException on a missing or non-numeric attribute,
			// which ends the restore and makes doRestore return false.
			restoreSerial = Integer.parseInt(attributes.getValue("sn"));
			restoreTab = Integer.parseInt(attributes.getValue("tab"));
			// For example, tab="2" gives desk index 1, and all calls until the next x-patch
			// element target that desk.
			restoreDeskNum = restoreTab - 1;
			restoreName = attributes.getValue("name"); 
			restoreInSection = InSection.XPATCH;
		} else if (qName.equalsIgnoreCase("midi")) {
			restoreInSection = InSection.MIDI;
		} else if (qName.equalsIgnoreCase("chan")) {
			restoreChan = Integer.parseInt(attributes.getValue("id"));
			restoreInSection = InSection.CHAN;
		} else if (qName.equalsIgnoreCase("chain")) {
			// The link array is sized from the model and starts as all zeros, so links missing
			// from the file stay empty.
			restoreChainId = new ChainId(Integer.parseInt(attributes.getValue("id")), 
											     true,
						                         "",
											     new int[xpatchRemote.getNumChainElements()]);
			restoreInSection = InSection.CHAIN;
		} else if (qName.equalsIgnoreCase("link")) {
			restoreLink = Integer.parseInt(attributes.getValue("id"));
			restoreInSection = InSection.LINK;
		} else if (qName.equalsIgnoreCase("preset")) {
			// The source array has one slot per channel, all zero until dest elements fill them.
			restorePresetId = new PresetId(Integer.parseInt(attributes.getValue("id")),
			                               true, 
			                               "", 
			                               new int[xpatchRemote.getNumChans()]);
			restoreInSection = InSection.PRESET;
		} else if (qName.equalsIgnoreCase("dest")) {
			restoreDest = Integer.parseInt(attributes.getValue("id"));
			restoreInSection = InSection.DEST;
		}		
	}

	@Override
	public void endElement(String uri, String localName,
			String qName) throws SAXException {
		// Chains and presets are sent as whole objects when they close, while channel fields are
		// sent one by one as each child closes.
		if (qName.equalsIgnoreCase("midi")) {
			restoreInSection = InSection.NONE;
		} else if (qName.equalsIgnoreCase("chan")) {
			restoreInSection = InSection.NONE;
		} else if (qName.equalsIgnoreCase("chain")) {
			xpatchChainsHandler.sendChainId(restoreChainId,restoreDeskNum);
			restoreInSection = InSection.NONE;
		} else if (qName.equalsIgnoreCase("link")) {
			restoreInSection = InSection.NONE;
		} else if (qName.equalsIgnoreCase("preset")) {
			xpatchPresetsHandler.sendPresetId(restorePresetId,restoreDeskNum);
			restoreInSection = InSection.NONE;
		} else if (qName.equalsIgnoreCase("currentpreset")) {
			// A sync request is sent before the saved preset is selected; a non-numeric value
			// throws and ends the restore.
			xpatchSetupHandler.sendGetSync(restoreDeskNum);
			xpatchPresetsHandler.sendSetPresetSelected(Integer.parseInt(tempString),restoreDeskNum);
		} else if (restoreInSection.compareTo(InSection.MIDI)==0) {
			if (qName.equalsIgnoreCase("enabled")) {
				Boolean.parseBoolean(tempString);   
			} else if (qName.equalsIgnoreCase("port")) {
				Integer.parseInt(tempString); 
			} else if (qName.equalsIgnoreCase("channel")) {
				Integer.parseInt(tempString);   
			}
		} else if (restoreInSection.compareTo(InSection.CHAN)==0) {
			// restoreChan comes from the enclosing chan element's id attribute and is passed on
			// unchanged, one-based.
			if (qName.equalsIgnoreCase("device")) {
				xpatchSetupHandler.setDeviceName(restoreChan, tempString,restoreDeskNum);
			} else if (qName.equalsIgnoreCase("destination")) {
				xpatchSetupHandler.setDestName(restoreChan, tempString,restoreDeskNum);
			} else if (qName.equalsIgnoreCase("mode")) {
				xpatchSetupHandler.setMode(restoreChan, Integer.parseInt(tempString),restoreDeskNum);
			} else if (qName.equalsIgnoreCase("in10")) {
				xpatchSetupHandler.setInputMinus10Db(restoreChan, Boolean.parseBoolean(tempString),restoreDeskNum);
			} else if (qName.equalsIgnoreCase("out10")) {
				xpatchSetupHandler.setOutputMinus10Db(restoreChan, Boolean.parseBoolean(tempString),restoreDeskNum);
			}			
		} else if (restoreInSection.compareTo(InSection.CHAIN)==0) {
			if (qName.equalsIgnoreCase("name")) {
				restoreChainId.setName(tempString);
			}
		} else if (restoreInSection.compareTo(InSection.LINK)==0) {
			if (qName.equalsIgnoreCase("src")) {
				// Reverses the backup numbering: link id 1 goes to array index 0.
				restoreChainId.setLinkSrc(restoreLink-1, Integer.parseInt(tempString));
			}
		} else if (restoreInSection.compareTo(InSection.PRESET)==0) {
			if (qName.equalsIgnoreCase("name")) {
				restorePresetId.setName(tempString);
			}
		} else if (restoreInSection.compareTo(InSection.DEST)==0) {
			if (qName.equalsIgnoreCase("src")) {
				// Dest id 1 fills source slot 0 of the preset, as in the backup loop.
				restorePresetId.setDestSrc(restoreDest-1, Integer.parseInt(tempString));
			}
		}
	}
}
