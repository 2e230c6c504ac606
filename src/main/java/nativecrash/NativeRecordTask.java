/*
 * Takes a file lock, rebuilds a crash report from a saved native crash record and passes it to the
 * handler's field i, then removes record files. run locks "native_record_lock" via handler.a and
 * reads rqd_record.eup from the directory NativeCrashHandler.l through getCrashFromNativeRecord.
 * It deletes the four known record files only when a report was rebuilt, then sweeps the directory
 * by file age, and unlocks in a finally block. The four names are queued in the static, shared
 * CrashRecordUtils.recordFiles before the delete pass over that collection.
 */
package nativecrash;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import crashreport.CrashRecordUtils;
import crashreport.FileUtils2;
import crashreport.Logger2;

import crashdata.CrashDetail;

import crashconfig.CrashConfig;

public final class NativeRecordTask implements Runnable {
   
   public final NativeCrashHandler handler;
   
   public NativeRecordTask(NativeCrashHandler eupCrashHandler) {
      this.handler = eupCrashHandler;
   }
   
   @Override
   public final void run() {
      // When the lock can't be taken nothing else happens: no record is read, no file is swept and
      // no unlock is done.
      if(!FileUtils2.tryLock(this.handler.a, "native_record_lock")) {
         Logger2.info("[Native] Failed to lock file for handling native crash record.");
      } else {
         try {
         CrashDetail record = getCrashFromNativeRecord(this.handler.a, NativeCrashHandler.l, this.handler.d);
         if(record != null) {
            Logger2.info("[Native] Get crash from native record.");
            if(!this.handler.i.i(record, true)) {
               this.handler.i.m(record, false);
            }

            // Record files go only after a report was rebuilt, so an unparsable rqd_record.eup
            // stays until the age sweep below removes it.
            String dir = NativeCrashHandler.l;
            if(dir != null) {
               CrashRecordUtils.recordFiles.add(new File(dir, "rqd_record.eup"));
               CrashRecordUtils.recordFiles.add(new File(dir, "reg_record.txt"));
               CrashRecordUtils.recordFiles.add(new File(dir, "map_record.txt"));
               CrashRecordUtils.recordFiles.add(new File(dir, "backup_record.txt"));
            }

            if(CrashRecordUtils.recordFiles != null && CrashRecordUtils.recordFiles.size() > 0) {
               Iterator<File> iterator = CrashRecordUtils.recordFiles.iterator();

               while(iterator.hasNext()) {
                  File f = iterator.next();
                  // Missing or unwritable files are skipped; the delete result is not checked, so
                  // the debug line appears even if deletion fails.
                  if(f.exists() && f.canWrite()) {
                     f.delete();
                     Logger2.debug("Delete record file %s", new Object[]{f.getAbsoluteFile()});
                  }
               }
            }
         }

         // record files older than seven days or dated more than a day ahead are removed
         long maxTime = FileUtils2.currentTime() - 604800000L;
         long span = FileUtils2.currentTime() + 86400000L;
         // When NativeCrashHandler.l is null, this constructor throws, and the finally block below
         // still releases the lock.
         File recordDir = new File(NativeCrashHandler.l);
         if(recordDir.exists() && recordDir.isDirectory()) {
            try {
               File[] files = recordDir.listFiles();
               if(files != null && files.length != 0) {
                  int overdue = 0;
                  int deleted = 0;
                  int length = files.length;

                  // The sweep runs whether or not a report was found. With now = T, a file
                  // modified exactly at T minus 7 days is kept (strict test), one modified exactly
                  // at T plus 1 day is deleted (inclusive test).
                  for(int i = 0; i < length; ++i) {
                     File file = files[i];
                     long lastModified = file.lastModified();
                     if(lastModified < maxTime || lastModified >= span) {
                        Logger2.info("[Native] Delete record file: %s", new Object[]{file.getAbsolutePath()});
                        // overdue counts every file matched by age, deleted only those whose
                        // delete returned true.
                        ++overdue;
                        if(file.delete()) {
                           ++deleted;
                        }
                     }
                  }

                  Logger2.debug("[Native] Number of record files overdue: %d, has deleted: %d", new Object[]{overdue, deleted});
               }
            } catch (Throwable t) {
               Logger2.error(t);
            }
         }

         } finally {
            FileUtils2.unlock(this.handler.a, "native_record_lock");
         }
      }
   }
   
   /**
    * Returns null unless all three arguments are non-null, rqd_record.eup exists and is readable,
    * its first string is NATIVE_RQD_REPORT and the strings after it form whole key/value pairs;
    * then createCrashDetail's result is returned as is.
    */
   private static CrashDetail getCrashFromNativeRecord(Context context, String recordDir, CrashConfig conf) {
      if(context != null && recordDir != null && conf != null) {
         File file = new File(recordDir, "rqd_record.eup");
         if(file.exists() && file.canRead()) {
            BufferedInputStream bis = null;

            CrashDetail result = null;
            try {
               bis = new BufferedInputStream(new FileInputStream(file));
               String line = CrashRecordUtils.readString(bis);
               if(line != null && line.equals("NATIVE_RQD_REPORT")) {
                  HashMap<String, String> pairs = new HashMap<String, String>();
                  String key = null;

                  // after the header the record holds alternating key and value strings
                  while(true) {
                     String value;
                     if((value = CrashRecordUtils.readString(bis)) != null) {
                        if(key == null) {
                           key = value;
                           continue;
                        }

                        // A repeated key overwrites its earlier value, so only the last reaches
                        // createCrashDetail.
                        pairs.put(key, value);
                        key = null;
                        continue;
                     }

                     // An odd count leaves a dangling key: header, "a", "1", "b" leaves "b"
                     // without a value, so the record is dropped and null returned.
                     if(key != null) {
                        Logger2.warn("record not pair! drop! %s", new Object[]{key});
                     } else {
                        result = CrashRecordUtils.createCrashDetail(context, pairs, conf);
                     }
                     break;
                  }

                  return result;
               }

               Logger2.warn("record read fail! %s", new Object[]{line});
            } catch (IOException e) {
               e.printStackTrace();
            } finally {
               if(bis != null) {
                  try {
                     bis.close();
                  } catch (IOException e2) {
                     e2.printStackTrace();
                  }
               }

            }

            return null;
         } else {
            return null;
         }
      } else {
         Logger2.warn("get eup record file args error");
         return null;
      }
   }
}
