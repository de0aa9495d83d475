/*
 * Keeps small settings in the MIDP record store, one store per value (score, coin total, sound
 * flag), each held as record id 1. Every read and update opens its named store into the shared
 * static rs, works on it, then closes it. addRecStore and deleteRecRecords act instead on whatever
 * store rs holds, so they need an openRecStore first. Values are written as 8-byte longs by
 * DataOutputStream and read back through byteArraytoInt. A read of an empty store seeds it with a
 * default, which lets a later update find record 1.
 */
package in.veltafen.jpride.store;

import in.veltafen.jpride.common.Config;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

   public class RMSData 
   {   
	    
	   private static RecordStore rs = null;
	         /**
	          * Store names carry the Config.appName prefix, so each setting has its own store.
	          */
	         public static final String Sound_REC_STORE = Config.appName + "SOUND_STORE";
	         public static final String Score_REC_STORE = Config.appName + "SCORE_STORE";
	         public static final String TOTALCOINS = Config.appName + "COINS_STORE";

	 /**
	  * Shared result holder. If a read fails, the reader returns its default.
	  */
	 private static  long recordValue=0;
	
	 /**
	  * With createIfNecessary set to true, a missing store is created. Any failure is swallowed
	  * and rs keeps its previous value.
	  */
	 public static void openRecStore(String RecordStoreName) {
		        try {
		        	rs = RecordStore.openRecordStore(RecordStoreName, true);
		        } catch( Exception e ) {
		        }  
		   }    
    
      public static void closeRecStore() {
		                 try {
		                     rs.closeRecordStore();
		                 } catch( Exception e ) {
		                     
		                 }
		             }  
      
      public static void addRecStore(long value) {
              
    	  ByteArrayOutputStream baos = new ByteArrayOutputStream();
          DataOutputStream dos = new DataOutputStream(baos);
          try {
              dos.writeLong(value);
              dos.flush();
          } catch (IOException e) {
          }
          byte[] rec = baos.toByteArray();
          try {                
              // addRecord appends with the next free id; in a newly created store that id is 1,
              // the one the getters and setters use.
              int id = rs.addRecord(rec, 0, rec.length);
              
          System.out.println("id hai: " + id);
                   } catch (RecordStoreException e) {
              System.out.println("addrecord catch");
          }
				         
				    }
	
		public static long getScore(){
			
			return readRecRecordsOrZero(Score_REC_STORE,1);
		}	
		public static void setScore(long score){
			
			updateRecRecords(Score_REC_STORE,1,score);
		}
		
		public static long getClassicGameTotalCoins(){
			
			return readRecRecords(TOTALCOINS,1,0);
		}	
		public static void setClassicGameTotalCoins(long totalCoins){
			
			updateRecRecords(TOTALCOINS,1,totalCoins);
		}
		
		
		
		public static boolean isSoundEnabled(){
			
			// Only a stored 1 counts as enabled. A new store is seeded with 0, so sound starts
			// off.
			long r= readRecRecords(Sound_REC_STORE,1,0);
			if(r==1)return true;
			else       
			return false;
		}	
		
		public static void setSoundEnabled(boolean isEnabled){
			
			if (isEnabled)
			updateRecRecords(Sound_REC_STORE,1,1);
			else
				updateRecRecords(Sound_REC_STORE,1,0);
		}
		
		public static long readRecRecords(String RecordStoreName,int recordID,int defaultValue){

		   openRecStore(RecordStoreName);
						try {
				               if(rs.getNumRecords()!= 0){
				                   if(rs.getRecord(recordID) != null){
				                       
				                 	   recordValue = byteArraytoInt(rs.getRecord(recordID));
				                      	 
				                       System.out.println("score: " + recordValue);
				                       
				                   }
				               }else{
				                   // Ids are never reused, so an emptied store is made anew for
				                   // its seed to get id 1 again.
				                   closeRecStore();
				                   RecordStore.deleteRecordStore(RecordStoreName);
				                   openRecStore(RecordStoreName);
				                   addRecStore(defaultValue);
				                   recordValue = byteArraytoInt(rs.getRecord(recordID));
				                   System.out.println(" added");
				               }
				           } catch (Exception e) {
				               // Any failure, such as a record id that does not exist, yields the
				               // default, and the store is still closed below.
				               recordValue = defaultValue;
				               System.out.println(" readRecRecords catch");
				           }
				       
				           closeRecStore();
				          
				           return recordValue;
				      
				   } 

		/**
		 * Works like readRecRecords with the default fixed at 0; getScore uses it.
		 */
		public static long readRecRecordsOrZero(String RecordStoreName,int recordID){

			 openRecStore(RecordStoreName);
					try {
			               if(rs.getNumRecords()!= 0){
			                   if(rs.getRecord(recordID) != null){
			                       
			                 	   recordValue = byteArraytoInt(rs.getRecord(recordID));
			                      	 
			                       System.out.println("score: " + recordValue);
			                       
			                   }
			               }else{
			                   closeRecStore();
			                   RecordStore.deleteRecordStore(RecordStoreName);
			                   openRecStore(RecordStoreName);
			                   addRecStore(0);
			                   recordValue = byteArraytoInt(rs.getRecord(recordID));
			                   System.out.println(" added");
			               }
			           } catch (Exception e) {
			               recordValue = 0;
			               System.out.println(" readRecRecords catch");
			           }
			       
			           closeRecStore();
			          
			           return recordValue;
			      
			   } 

		public static void updateRecRecords (String RecordStoreName,int recordId, long value) {
			          openRecStore(RecordStoreName);
			        
			          
			          ByteArrayOutputStream baos = new ByteArrayOutputStream();
			         DataOutputStream dos = new DataOutputStream(baos);
			                  
			          try {
			              // writeLong gives 8 big-endian bytes; for example, 300 becomes 00 00 00
			              // 00 00 00 01 2C.
			              dos.writeLong(value);
			              dos.flush();
			          } catch (IOException e) {
			          }
			            
			          byte[] rec = baos.toByteArray();
			            
			          try {
			              // setRecord only replaces an existing record, so the id must already
			              // exist; the read methods create record 1 when they find the store
			              // empty. If the record is missing, the exception is printed and nothing
			              // is stored.
			              rs.setRecord(recordId, rec, 0, rec.length);
			          } catch (RecordStoreException e) {
			              e.printStackTrace();
			          }	
			          closeRecStore();
			    }

		 // Big-endian bytes to int; only the low 32 bits of the value survive
		 public static int byteArraytoInt(byte by[])
	       {
	        int value = 0;
	        for (int i=0; i < by.length; i++){
	        // Each byte is shifted in from the right. For 00 00 00 00 00 00 01 2C, the four high
	        // zero bytes fall off the int and the result is 0x12C, which is 300.
	        value = (value << 8) + (by[i] & 0xff) ;
	        }
	        return value;
	       }
		 
		 public static  void deleteRecRecords() {
			 RecordEnumeration re = null;
			 try {
				// Enumerates every record of the store rs holds now, which must already be open,
				// and deletes each by id. The store itself remains.
				re = rs.enumerateRecords(null, null, true);
			} catch (RecordStoreNotOpenException ex) {
				
				ex.printStackTrace();
			}
			int rid = 0;
			try {
				while (re.hasNextElement()) {
				    rid = re.nextRecordId();
						try {
						rs.deleteRecord(rid);
							} catch (RecordStoreNotOpenException ex) {
							ex.printStackTrace();
						}catch (InvalidRecordIDException ex) {
						ex.printStackTrace();
							}catch (RecordStoreException ex) {
						ex.printStackTrace();
							}
				}
			} catch (InvalidRecordIDException ex) {
			ex.printStackTrace();
			}
			}
		
}
