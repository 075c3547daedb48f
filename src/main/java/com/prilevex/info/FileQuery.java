/*
 * Walks a folder tree from a root path and returns each folder that directly holds enough files
 * matching the configured suffixes and size bounds. Subfolders are found with folderFilter through
 * a TreeIteration. visit then lists each folder's own files with fileFilter and builds a
 * FolderInfo with one FileInfo per file. Settings come from the setters and are read when getItems
 * runs.
 */
package com.prilevex.info;

import com.prilevex.AppContext;
import com.prilevex.ds.ITree;
import com.prilevex.ds.TreeIteration;
import com.prilevex.storage.FileSystem;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

public class FileQuery {
	
	private String rootFolderPath;
	public void setRootFolderPath(String rootFolderPath){
		this.rootFolderPath = rootFolderPath;
	}
	
	private String[] extensions;
	public void setExtensions(String... extensions){
		this.extensions = extensions;
	}
	
	/**
	 * Defaults to 1, and values below 1 are rejected, so folders with no matching files are never
	 * returned.
	 */
	private int minFileCount = 1;
	public void setMinFileCount(int minFileCount){
		if(minFileCount < 1){
			throw new IllegalArgumentException("minFileCount must be >= 1.");
		}
		this.minFileCount = minFileCount;
	}
	
	/**
	 * Size bounds are in bytes as reported by File.length, and 0 means no bound on that side.
	 */
	private int minFileSize;
	public void setMinFileSize(int minFileSize){
		this.minFileSize = minFileSize;
	}
	
	private int maxFileSize;
	public void setMaxFileSize(int maxFileSize){
		this.maxFileSize = maxFileSize;
	}
	
	private boolean retrieveFileSize;
	public void setRetrieveFileSize(boolean retrieveFileSize){
		this.retrieveFileSize = retrieveFileSize;
	}
	
	/**
	 * Maps Camera, Music and Movies to the DCIM, Music and Movies folders under the storage root.
	 */
	public void setRootFolderPath(SystemFolder systemFolder){
		String folderName = null;
		if(systemFolder == SystemFolder.Camera){
			folderName = "DCIM";
		}else if(systemFolder == SystemFolder.Music){
			folderName = "Music";
		}else if(systemFolder == SystemFolder.Movies){
			folderName = "Movies";
		}
		rootFolderPath = new File(new File(AppContext.getStorageResolver().getRootPath()), folderName).getAbsolutePath();
	}
	
	public ArrayList<FolderInfo> getItems(){
		// Without a configured root the storage root is used and stored, so later calls reuse it.
		if(rootFolderPath == null){
			rootFolderPath = AppContext.getStorageResolver().getRootPath();
		}
		// A missing root gives an empty list rather than null.
		if(!FileSystem.fileExists(rootFolderPath))
			return new ArrayList<FolderInfo>();		
		return findFiles();
	}
	
	private ArrayList<FolderInfo> findFiles(){
		ArrayList<FolderInfo> folders = new ArrayList<FolderInfo>();
		TreeIteration<File> it = new TreeIteration<File>(new ITree<File>(){
			@Override
			public File getRootNode() {
				return new File(rootFolderPath);
			}

			@Override
			public File[] getSubNodes(File parent) {
				return parent.listFiles(folderFilter);
			}});
		// Each folder yielded by the iteration is checked on its own files only, so a parent and
		// its subfolder can both appear in the result.
		for(File folder : it){
			FolderInfo folderInfo = visit(folder);
			if(folderInfo != null)
				folders.add(folderInfo);
		}
		return folders;
	}
	
	private FolderInfo visit(File folder){
		File[] files = folder.listFiles(fileFilter);
		// listFiles returns null for folders that cannot be read
		if(files != null && files.length >= minFileCount){
			FolderInfo folderInfo = new FolderInfo();
			ArrayList<FileInfo> fileInfos = new ArrayList<FileInfo>();
			folderInfo.setPath(folder.getAbsolutePath());
			for(File file : files){
				FileInfo fileInfo = new FileInfo();
				fileInfo.setPath(file.getAbsolutePath());
				if(retrieveFileSize)
					fileInfo.setSize((int)file.length());
				fileInfos.add(fileInfo);	
			}
			FileInfo[] fileInfoArray = new FileInfo[fileInfos.size()];
			fileInfos.toArray(fileInfoArray);
			folderInfo.setFiles(fileInfoArray);
			return folderInfo;
		}
		return null;
	}
	
	private FileFilter folderFilter = new FileFilter(){
		@Override
		public boolean accept(File pathname) {
			return pathname.isDirectory();
		}};		
	private FileFilter fileFilter = new FileFilter(){
		@Override
		public boolean accept(File pathname) {
			boolean accepted = pathname.isFile() && match(pathname.getAbsolutePath());
			// With minFileSize 1024 and maxFileSize 0, a 500-byte file is rejected and a 5 MB file
			// is accepted. The length is read only when some bound is set.
			if(accepted && (minFileSize > 0 || maxFileSize > 0)){
				long size = pathname.length();
				if((minFileSize > 0 && size < minFileSize) || (maxFileSize > 0 && size > maxFileSize))
					accepted = false;
			}
			return accepted;
		}};
	/**
	 * A path matches when it ends with any listed extension, compared exactly, so "jpg" matches
	 * "a.jpg" but not "a.JPG". A null or empty extension list matches every file.
	 */
	private boolean match(String filePath){
		boolean match = true;
		if(extensions != null && extensions.length != 0){
			match = false;
			for(int i = 0; i <= extensions.length - 1; i++){
				if(filePath.endsWith(extensions[i])){
					match = true;
					break;
				}
			}
		}
		return match;
	}
}
