/*
 * Packs a folder tree into a zip file and unpacks zip and RAR archives into a folder. It also
 * lists the names in one directory that contain a given text. The public zip method opens the
 * output stream and hands it to a private recursive zip, which adds each folder and file under a
 * growing path prefix. unZip and decompressionRarFiles each walk their archive one entry at a
 * time. Both pass every entry name through isEntryNameInside and skip names that contain a ".."
 * segment. unRARFile only wraps decompressionRarFiles and prints the result or the error message.
 */
package oms.mmc.util;

import com.github.junrar.Archive;
import com.github.junrar.exception.RarException;
import com.github.junrar.rarfile.FileHeader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class FileTools {
	//压缩文件  
	public static void zip(String fileDir,String zipName)throws Exception {   
		File folder = new File(fileDir); 
		// The zip file is created or truncated before the folder is read. The empty starting
		// prefix makes every entry name begin with "/" followed by the folder's own name.
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipName));
		try {
			zip(folder, zos, "");
		} finally {
			zos.close();
		}
	} 

	/**
	 * Adds file under the prefix dir. A folder becomes an entry whose name ends in "/", and its
	 * children are added under its path. A plain file becomes one entry whose bytes are copied in
	 * 1024-byte chunks. For example, zip("data", ...) over data/a.txt writes the entries "/data/"
	 * and "/data/a.txt".
	 */
	private static void zip(File file,ZipOutputStream zos,String dir)throws Exception {    
		//如果是文件夹的话    
		if(file.isDirectory()){        
			//得到文件列表信息      
			File[] files = file.listFiles();       
			//将文件夹添加到下一级打包目录    
			String s = dir+"/"+file.getName();
			// The trailing "/" is what makes ZipEntry treat this entry as a directory.
			zos.putNextEntry(new ZipEntry(s+"/"));        
			for(int i = 0; i < files.length; i++){           
				zip(files[i], zos, s); 
			}       
		}else{      
			int count = -1;       
			byte[] buffer = new byte[1024]; 
			//将文件添加到下一级打包目录    
			FileInputStream fis = new FileInputStream(file);  
			try {
			String s = dir+"/"+file.getName();
			ZipEntry entry = new ZipEntry(s);       
			zos.putNextEntry(entry);       
			// read may return fewer than 1024 bytes, so only count bytes are written each time.
			while((count = fis.read(buffer,0,1024)) != -1){          
				zos.write(buffer,0,count);      
			}       
			} finally {
			fis.close();   
			}
		}  
	} 
	
	//解压缩rar文件  
	public static void unRARFile(String rarFile,String destDir){
		// The archive is extracted into destDir with junrar; "Success" is printed when the
		// archive could be opened.
		try {
			  // A "/" is appended because the RAR extractor builds output paths by plain string
			  // concatenation.
			  if (decompressionRarFiles(rarFile, destDir + "/")) {
				  System.out.println("Success");
			  }
			 } catch (Exception e) {
				  System.out.println(e.getMessage());
			 }
	}
	
	//解压缩文件  
	public static void unZip(String zipDir,String unZipDir)throws Exception {
		ZipInputStream zis = new ZipInputStream(new FileInputStream(zipDir));
		try {
		ZipEntry entry = zis.getNextEntry();
		// mkdir makes only the last folder of unZipDir, so its parent must already exist.
		File file = new File(unZipDir);
		file.mkdir();//解压文件主目录  
		while(entry != null){ 
			// An entry with a ".." segment writes nothing; the loop fetches the next entry before
			// continuing so it does not spin on the same one.
			if(!isEntryNameInside(entry.getName())){
				entry = zis.getNextEntry();
				continue;
			}
			if(!entry.isDirectory()){         
				File file2 = new File(unZipDir+"/"+entry.getName());           
				file2.getParentFile().mkdirs();
				file2.createNewFile();          
				FileOutputStream fos = new FileOutputStream(file2);           
				try {
				int d = -1;          
				// Here read returns -1 at the end of the current entry, not at the end of the
				// whole archive.
				while((d = zis.read()) != -1){              
					fos.write(d);           
				}         
				} finally {
				fos.close();          
				}
			}else{             
				String s = entry.getName();          
				// Directory entries use mkdir, which makes one level only. File entries do not
				// depend on it because they call mkdirs on their parent.
				File file2 = new File(unZipDir+"/"+s);          
				file2.mkdir();       
			}       
			entry = zis.getNextEntry();     
		}     
		// Entries are copied one byte at a time, so a large archive costs one read and one write
		// call per byte; the parent folders of each file are made before it is created.
		} finally {
		zis.close();  
		}
	}
	
	/**
	 * 解压缩rar文件
	 */
	public static boolean decompressionRarFiles(String rarFileName,String extPlace) {
		// flag turns true as soon as the archive opens, even if single entries later fail or the
		// loop stops early. It stays false only when the archive cannot be opened.
		boolean flag=false;
		Archive archive = null;
		File rarFile= null;
		File saveFile= null;
		FileOutputStream fileout  =null;
		String totalDocPath = "";
		// 路径中没有分隔符时沿用上一个目录
		String str="";
		try {
			rarFile = new File(rarFileName);
			archive = new Archive(rarFile);
		} catch (RarException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(archive != null) {
			FileHeader fh = null;
			try{
				fh = archive.nextFileHeader();
				while(fh != null) {
					if (!isEntryNameInside(fh.getFileNameString().trim())) {
						fh = archive.nextFileHeader();
						continue;
					}
					// Example: extPlace "out/" and entry "docs\a.txt" give "out/docs/a.txt", so
					// str becomes "out/docs" and that folder is made before the file is written.
					totalDocPath = extPlace +fh.getFileNameString().trim();
					totalDocPath = totalDocPath.replaceAll("\\\\","/");
					int end=totalDocPath.lastIndexOf("/");
					if(end!=-1)
					   str = totalDocPath.substring(0, end);
					try {
						saveFile = new File(str);
						if (!saveFile.exists())
							saveFile.mkdirs();
					} catch (RuntimeException err) {
						err.printStackTrace();
					} finally {
						if (saveFile != null) {
							saveFile = null;
						}
					}
					// For a directory header only the parent of its path is created above. The
					// folder itself is made through mkdirs when a file inside it is extracted.
					if (fh.isDirectory()) {
						fh = archive.nextFileHeader();
						continue;
					} else {
						saveFile = new File(
								extPlace+ fh
										.getFileNameString()
										.replaceAll("\\\\", "/").trim());
						try {
							fileout = new FileOutputStream(saveFile);
							// extractFile writes the entry's unpacked bytes into fileout. A
							// missing output path or a RAR error is printed and the loop goes on
							// to the next header.
							archive.extractFile(fh, fileout);
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (RarException e) {
							e.printStackTrace();
						} finally {
							if (fileout != null) {
								try {
									fileout.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
					}
					fh = archive.nextFileHeader();
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			} finally {
				if (archive != null) {
					try {
						archive.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			flag=true;
		}
		
		return flag;
	}
	
	/**
	 * Turns backslashes into "/" and rejects a name if any trimmed segment is exactly "..". For
	 * example, "a/../b" returns false, while "a..b" and "a/b" return true; null returns false.
	 */
	private static boolean isEntryNameInside(String name) {
		if (name == null) {
			return false;
		}
		for (String part : name.replace('\\', '/').split("/")) {
			if ("..".equals(part.trim())) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Returns the bare names, not paths, of the direct children of path whose name contains suffix
	 * anywhere. For example, ".txt" matches both "a.txt" and "a.txt.bak". The list is empty when
	 * path is missing or is not a directory.
	 */
	public static List<String> getFileList(String path,String suffix){  
		File f=new File(path);  
		List<String> filelist=new ArrayList<String>(); 
		int countFiles=0;
		if(f.exists()&&f.isDirectory())  
		{ 
			File[] filearray=f.listFiles();  
			for(File subf:filearray)  
			{  
				if(subf.getName().indexOf(suffix)>=0){
					countFiles++;
					String file=null;
					file=subf.getName();
					filelist.add(file);
				}
			}
		}
		return filelist;
	}
}
